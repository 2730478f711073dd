package gg.veltetor.proto.control.s2c;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

/**
 * Frame tag 1: the reply to the request with this id.
 */
public record ControlRpcResponse(long request_id, ControlResponse content) implements WireReadable {
    public static ControlRpcResponse from(ByteBuf buffer) throws IOException {
        final var request_id = buffer.readLong();
        final var content = ControlResponse.from(buffer);
        return new ControlRpcResponse(request_id, content);
    }
}
