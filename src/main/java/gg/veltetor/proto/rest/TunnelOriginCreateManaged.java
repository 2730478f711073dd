/*
 * An origin payload that holds just an agent id.
 */
package gg.veltetor.proto.rest;

public record TunnelOriginCreateManaged(String agent_id) implements TunnelOriginCreatePayload {
}
