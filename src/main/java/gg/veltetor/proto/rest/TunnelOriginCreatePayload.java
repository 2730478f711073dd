/*
 * Limits origin payloads to a single kind, the managed origin.
 */
package gg.veltetor.proto.rest;

public sealed interface TunnelOriginCreatePayload permits TunnelOriginCreateManaged {
}
