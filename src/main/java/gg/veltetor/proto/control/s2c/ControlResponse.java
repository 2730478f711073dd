/*
 * Decodes any server-to-client control response. A 4-byte tag picks the record kind, and that
 * kind's from method reads the rest of the same buffer.
 */
package gg.veltetor.proto.control.s2c;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

public sealed interface ControlResponse permits
        AgentPortMappingControlResponse,
        AgentRegisteredControlResponse,
        InvalidSignatureControlResponse,
        PongControlResponse,
        RequestQueuedControlResponse,
        TryAgainLaterControlResponse,
        UdpChannelDetailsControlResponse,
        UnauthorizedControlResponse {
    static ControlResponse from(ByteBuf buffer) throws IOException {
        // Tags run from 1 to 8. For example, tag 7 goes to the port-mapping decoder, while 0 or 9
        // throws IOException with no further reads.
        return switch (buffer.readInt()) {
            case 1 -> PongControlResponse.from(buffer);
            case 2 -> InvalidSignatureControlResponse.from(buffer);
            case 3 -> UnauthorizedControlResponse.from(buffer);
            case 4 -> RequestQueuedControlResponse.from(buffer);
            case 5 -> TryAgainLaterControlResponse.from(buffer);
            case 6 -> AgentRegisteredControlResponse.from(buffer);
            case 7 -> AgentPortMappingControlResponse.from(buffer);
            case 8 -> UdpChannelDetailsControlResponse.from(buffer);
            default -> throw new IOException("bad Option discrim");
        };
    }
}
