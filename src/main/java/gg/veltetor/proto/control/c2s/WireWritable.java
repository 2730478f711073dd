package gg.veltetor.proto.control.c2s;

import io.netty.buffer.ByteBuf;

/**
 * Anything the agent writes on the control channel: appends its wire form to the buffer.
 */
public interface WireWritable {
    void writeTo(ByteBuf buffer);
}
