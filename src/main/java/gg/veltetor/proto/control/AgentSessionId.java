package gg.veltetor.proto.control;

import gg.veltetor.proto.control.c2s.WireWritable;

import io.netty.buffer.ByteBuf;

/**
 * Names an agent's session: three 8-byte longs, read and written in component order.
 */
public record AgentSessionId(long session_id, long account_id, long agent_id) implements WireWritable {
    public AgentSessionId(ByteBuf buffer) {
        this(buffer.readLong(), buffer.readLong(), buffer.readLong());
    }

    @Override
    public void writeTo(ByteBuf buffer) {
        buffer.writeLong(session_id);
        buffer.writeLong(account_id);
        buffer.writeLong(agent_id);
    }
}
