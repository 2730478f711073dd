/*
 * A marker reply saying the request was queued; decoding consumes no bytes.
 */
package gg.veltetor.proto.control.s2c;

import io.netty.buffer.ByteBuf;

public record RequestQueuedControlResponse() implements ControlResponse {
    public static RequestQueuedControlResponse from(ByteBuf buffer) {
        return new RequestQueuedControlResponse();
    }
}
