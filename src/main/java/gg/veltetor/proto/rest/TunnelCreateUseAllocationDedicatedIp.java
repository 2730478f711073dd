/*
 * An allocation payload naming a dedicated IP hostname and a port.
 */
package gg.veltetor.proto.rest;

public record TunnelCreateUseAllocationDedicatedIp(String ip_hostname, int port) implements TunnelCreateUseAllocationPayload {
}
