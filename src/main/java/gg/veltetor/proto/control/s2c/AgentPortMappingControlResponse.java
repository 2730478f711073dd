/*
 * Decodes a port-mapping reply as a port range followed by an optional found mapping, read in that
 * order.
 */
package gg.veltetor.proto.control.s2c;

import gg.veltetor.proto.control.PortRange;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.util.Optional;

public record AgentPortMappingControlResponse(PortRange range, Optional<AgentPortMappingFound> found) implements ControlResponse {
    public static AgentPortMappingControlResponse from(ByteBuf buffer) throws IOException {
        final var range = PortRange.from(buffer);
        // The option is one tag byte: 0 means absent and 1 means a mapping follows. Any other
        // byte, such as 2, throws IOException.
        final Optional<AgentPortMappingFound> found = switch (buffer.readByte()) {
            case 0 -> Optional.empty();
            case 1 -> Optional.of(AgentPortMappingFound.from(buffer));
            default -> throw new IOException("Invalid Option value");
        };
        return new AgentPortMappingControlResponse(
                range,
                found
        );
    }
}
