package gg.veltetor.proto.control.s2c;

import gg.veltetor.proto.rest.AgentTunnel;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.util.UUID;

/**
 * Frame tag 3: the newer form of the new-client notice, which names its tunnel by id.
 */
public record NewClient(
        UUID tunnel_id,
        SocketAddr connect_addr,
        SocketAddr peer_addr,
        ClaimInstructions claim_instructions
) implements WireReadable, AbstractNewClient {

    /**
     * Fields are read in wire order; tunnel_id is two 8-byte longs, most significant first.
     */
    public static NewClient from(ByteBuf buffer) throws IOException {
        final var tunnel_id = new UUID(buffer.readLong(), buffer.readLong());
        final var connect_addr = new SocketAddr(buffer);
        final var peer_addr = new SocketAddr(buffer);
        final var claim_instructions = ClaimInstructions.from(buffer);
        return new NewClient(tunnel_id, connect_addr, peer_addr, claim_instructions);
    }

    @Override
    public boolean matches(AgentTunnel tunnel) {
        return tunnel_id.toString().equals(tunnel.id);
    }
}
