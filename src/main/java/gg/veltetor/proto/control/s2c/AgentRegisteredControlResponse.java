/*
 * Decodes an agent-registered reply: a session id read by its own constructor, then a 64-bit
 * expiry value.
 */
package gg.veltetor.proto.control.s2c;

import gg.veltetor.proto.control.AgentSessionId;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

public record AgentRegisteredControlResponse(AgentSessionId id, long expires_at) implements ControlResponse {
    public static AgentRegisteredControlResponse from(ByteBuf buffer) throws IOException {
        final var id = new AgentSessionId(buffer);
        // This must follow the id read, because the fields sit back to back with no length prefix.
        final var expires_at = buffer.readLong();
        return new AgentRegisteredControlResponse(
                id,
                expires_at
        );
    }
}
