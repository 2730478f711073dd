package gg.veltetor.proto.control.c2s;

import gg.veltetor.proto.control.AgentSessionId;
import gg.veltetor.proto.control.PortRange;

import io.netty.buffer.ByteBuf;

/**
 * Tag 4: asks which agent a port range maps to, answered by an AgentPortMappingControlResponse.
 */
public record AgentCheckPortMappingControlRequest(AgentSessionId session_id, PortRange range) implements ControlRequest {
    @Override
    public void writeTo(ByteBuf buffer) {
        buffer.writeInt(4);
        session_id.writeTo(buffer);
        range.writeTo(buffer);
    }
}
