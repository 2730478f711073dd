package gg.veltetor.proto.control.s2c;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * A socket address on the wire: an IP version byte (4 or 6), the address bytes, then an
 * unsigned 16-bit port.
 */
public record SocketAddr(InetSocketAddress address) {
    public SocketAddr(ByteBuf buffer) throws IOException {
        this(read(buffer));
    }

    private static InetSocketAddress read(ByteBuf buffer) throws IOException {
        final var ip = switch (buffer.readByte()) {
            case 4 -> new byte[4];
            case 6 -> new byte[16];
            default -> throw new IOException("Invalid IP version");
        };
        buffer.readBytes(ip);
        final var port = buffer.readUnsignedShort();
        return new InetSocketAddress(InetAddress.getByAddress(ip), port);
    }
}
