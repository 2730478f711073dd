/*
 * Registration input: agent version, protocol version, platform, and both addresses as strings.
 */
package gg.veltetor.proto.rest;

public record ProtoRegisterRequest(
        PlayitAgentVersion version,
        long proto_version,
        String platform,
        String client_addr,
        String tunnel_addr
) {
}
