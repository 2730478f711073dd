package gg.veltetor.proto.control.c2s;

import gg.veltetor.proto.control.AgentSessionId;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

/**
 * Tag 1: a ping, answered by a PongControlResponse that echoes now; a named session also gets
 * its expiry.
 */
public record PingControlRequest(long now, Optional<AgentSessionId> session_id) implements ControlRequest {
    @Override
    public void writeTo(ByteBuf buffer) {
        buffer.writeInt(1);
        buffer.writeLong(now);
        // Option byte: 0 for none, 1 followed by the session id.
        if (session_id.isPresent()) {
            buffer.writeByte(1);
            session_id.get().writeTo(buffer);
        } else {
            buffer.writeByte(0);
        }
    }
}
