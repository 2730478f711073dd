/*
 * Decodes claim details as an address followed by a token with a 64-bit length prefix.
 */
package gg.veltetor.proto.control.s2c;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

public record ClaimInstructions(SocketAddr address, byte[] token) {
    public static ClaimInstructions from(ByteBuf buffer) throws IOException {
        final var address = new SocketAddr(buffer);
        final var len = buffer.readLong();
        // This check makes the int cast exact and turns a short buffer into IOException. For
        // example, length 10 with 6 bytes left fails here.
        if (len < 0 || len > buffer.readableBytes()) {
            throw new IOException("Invalid token length");
        }
        final var buf = new byte[(int) len];
        buffer.readBytes(buf);
        return new ClaimInstructions(address, buf);
    }
}
