/*
 * Decodes UDP channel details as a tunnel address followed by a token with a 64-bit length prefix.
 */
package gg.veltetor.proto.control.s2c;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

public record UdpChannelDetailsControlResponse(SocketAddr tunnel_addr, byte[] token) implements ControlResponse {

    public static UdpChannelDetailsControlResponse from(ByteBuf buffer) throws IOException {
        final var address = new SocketAddr(buffer);
        final var len = buffer.readLong();
        // Bounding the length by the readable bytes keeps the int cast exact and reports a short
        // buffer as IOException.
        if (len < 0 || len > buffer.readableBytes()) {
            throw new IOException("Invalid token length");
        }
        final var buf = new byte[(int) len];
        buffer.readBytes(buf);
        return new UdpChannelDetailsControlResponse(address, buf);
    }
}
