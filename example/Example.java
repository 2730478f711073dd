import gg.veltetor.proto.control.c2s.PingControlRequest;
import gg.veltetor.proto.control.s2c.WireReadable;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.Optional;

/**
 * Writes one ping frame as hex, then reads each server frame given in hex on the command line.
 */
public class Example {
    public static void main(String[] args) {
        final var out = Unpooled.buffer();
        out.writeLong(1); // request id
        new PingControlRequest(System.currentTimeMillis(), Optional.empty()).writeTo(out);
        System.out.println("ping frame: " + ByteBufUtil.hexDump(out));
        for (final var hex : args) {
            try {
                System.out.println(WireReadable.from(Unpooled.wrappedBuffer(ByteBufUtil.decodeHexDump(hex))));
            } catch (IOException e) {
                System.out.println("bad frame: " + e.getMessage());
            }
        }
    }
}
