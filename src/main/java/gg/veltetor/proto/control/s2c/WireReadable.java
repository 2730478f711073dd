/*
 * Decodes a top-level server frame. A 4-byte tag from 1 to 3 selects an RPC response, the old
 * new-client form, or the newer one.
 */
package gg.veltetor.proto.control.s2c;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

public sealed interface WireReadable permits ControlRpcResponse, NewClient, NewClientOld {
    static WireReadable from(ByteBuf buffer) throws IOException {
        return switch (buffer.readInt()) {
            case 1 -> ControlRpcResponse.from(buffer);
            case 2 -> NewClientOld.from(buffer);
            case 3 -> NewClient.from(buffer);
            default -> throw new IOException("bad Option discrim");
        };
    }
}
