/*
 * Limits allocation payloads to two kinds: dedicated IP or region.
 */
package gg.veltetor.proto.rest;

public sealed interface TunnelCreateUseAllocationPayload permits TunnelCreateUseAllocationDedicatedIp, TunnelCreateUseAllocationRegion {
}
