package gg.veltetor.proto.control.c2s;

import gg.veltetor.proto.control.AgentSessionId;

import io.netty.buffer.ByteBuf;

/**
 * Tag 3: asks for the UDP channel, answered by a UdpChannelDetailsControlResponse.
 */
public record SetupUdpChannelControlRequest(AgentSessionId session_id) implements ControlRequest {
    @Override
    public void writeTo(ByteBuf buffer) {
        buffer.writeInt(3);
        session_id.writeTo(buffer);
    }
}
