package gg.veltetor.proto.control;

import gg.veltetor.proto.control.c2s.WireWritable;

import io.netty.buffer.ByteBuf;

/**
 * Half-open port range on the wire, like rest.PortRange: two unsigned 16-bit ports.
 */
public record PortRange(int from, int to) implements WireWritable {
    public static PortRange from(ByteBuf buffer) {
        final var from = buffer.readUnsignedShort();
        final var to = buffer.readUnsignedShort();
        return new PortRange(from, to);
    }

    @Override
    public void writeTo(ByteBuf buffer) {
        buffer.writeShort(from);
        buffer.writeShort(to);
    }
}
