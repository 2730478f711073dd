/*
 * An allocation choice for a new tunnel: a type string plus its payload.
 */
package gg.veltetor.proto.rest;

public record TunnelCreateUseAllocation(
        String type,
        TunnelCreateUseAllocationPayload details
) {
}
