/*
 * Decodes a pong reply in this order: three 64-bit values, a 32-bit data center id, two addresses,
 * then an optional expiry.
 */
package gg.veltetor.proto.control.s2c;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.util.OptionalLong;

public record PongControlResponse(
        long request_now,
        long server_now,
        long server_id,
        long data_center_id,
        SocketAddr client_addr,
        SocketAddr tunnel_addr,
        OptionalLong session_expire_at
) implements ControlResponse {

    public static PongControlResponse from(ByteBuf buffer) throws IOException {
        final var request_now = buffer.readLong();
        final var server_now = buffer.readLong();
        final var server_id = buffer.readLong();
        // Only four bytes are read here, and the value is widened into the record's long field.
        final var data_center_id = buffer.readInt();
        final var client_addr = new SocketAddr(buffer);
        final var tunnel_addr = new SocketAddr(buffer);
        // The optional expiry uses one tag byte: 0 leaves it empty, 1 reads 8 more bytes, and
        // anything else throws IOException.
        final var session_expire_at =
                switch (buffer.readByte()) {
                    case 0 -> OptionalLong.empty();
                    case 1 -> OptionalLong.of(buffer.readLong());
                    default -> throw new IOException("bad Option discrim");
                };
        return new PongControlResponse(
                request_now,
                server_now,
                server_id,
                data_center_id,
                client_addr,
                tunnel_addr,
                session_expire_at
        );
    }
}
