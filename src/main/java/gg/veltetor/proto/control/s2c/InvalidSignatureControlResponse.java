/*
 * A marker reply for a rejected signature; its decoder reads no bytes from the buffer.
 */
package gg.veltetor.proto.control.s2c;

import io.netty.buffer.ByteBuf;

public record InvalidSignatureControlResponse() implements ControlResponse {
    public static InvalidSignatureControlResponse from(ByteBuf buffer) {
        return new InvalidSignatureControlResponse();
    }
}
