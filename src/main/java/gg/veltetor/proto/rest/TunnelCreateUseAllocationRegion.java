/*
 * An allocation payload that names only a region string.
 */
package gg.veltetor.proto.rest;

public record TunnelCreateUseAllocationRegion(String region) implements TunnelCreateUseAllocationPayload {
}
