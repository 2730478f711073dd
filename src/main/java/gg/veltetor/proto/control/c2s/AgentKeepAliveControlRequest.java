package gg.veltetor.proto.control.c2s;

import gg.veltetor.proto.control.AgentSessionId;

import io.netty.buffer.ByteBuf;

/**
 * Tag 2: keeps the session alive, answered by an AgentRegisteredControlResponse.
 */
public record AgentKeepAliveControlRequest(AgentSessionId session_id) implements ControlRequest {
    @Override
    public void writeTo(ByteBuf buffer) {
        buffer.writeInt(2);
        session_id.writeTo(buffer);
    }
}
