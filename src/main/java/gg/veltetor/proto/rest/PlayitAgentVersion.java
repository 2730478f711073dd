/*
 * An agent version as a variant id plus major, minor and patch numbers.
 */
package gg.veltetor.proto.rest;

public record PlayitAgentVersion(
        String variant_id,
        long version_major,
        long version_minor,
        long version_patch
) {
}
