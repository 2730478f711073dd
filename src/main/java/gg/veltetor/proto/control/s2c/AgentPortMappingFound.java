package gg.veltetor.proto.control.s2c;

import io.netty.buffer.ByteBuf;

/**
 * The agent that a checked port range maps to.
 */
public record AgentPortMappingFound(long agent_id) {
    public static AgentPortMappingFound from(ByteBuf buffer) {
        return new AgentPortMappingFound(buffer.readLong());
    }
}
