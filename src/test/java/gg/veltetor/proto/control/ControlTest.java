/*
 * Builds control-channel frames byte by byte with small helpers, reads them back through
 * WireReadable.from or ControlResponse.from, and checks the decoded records, the tunnel matching
 * of both new-client notices and the exact bytes each request writes. The helpers return the
 * buffer they were given, so a frame is built by nesting calls, and the innermost call writes
 * first. Tunnels for matching are made from JSON through ApiClient.GSON.
 */
package gg.veltetor.proto.control;

import gg.veltetor.proto.control.c2s.AgentCheckPortMappingControlRequest;
import gg.veltetor.proto.control.c2s.AgentKeepAliveControlRequest;
import gg.veltetor.proto.control.c2s.ControlRequest;
import gg.veltetor.proto.control.c2s.PingControlRequest;
import gg.veltetor.proto.control.c2s.SetupUdpChannelControlRequest;
import gg.veltetor.proto.control.s2c.*;
import gg.veltetor.proto.rest.AgentTunnel;
import gg.veltetor.proto.rest.ApiClient;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Control channel: server frames and replies read, notices matched, requests written.
 */
class ControlTest {
    private static final byte[] LOCAL = {127, 0, 0, 1};
    private static final byte[] TUNNEL_IP = {(byte) 0x93, (byte) 0xb9, (byte) 0xdd, (byte) 200};

    /**
     * Writes one address in the SocketAddr layout and returns the same buffer for chaining. A
     * 4-byte array gets version byte 4 and any other length gets 6, so callers must pass either 4
     * or 16 bytes.
     */
    private static ByteBuf addr(ByteBuf b, byte[] ip, int port) {
        return b.writeByte(ip.length == 4 ? 4 : 6).writeBytes(ip).writeShort(port);
    }

    private static SocketAddr addr(String ip, int port) {
        return new SocketAddr(new InetSocketAddress(ip, port));
    }

    private static ByteBuf pongBody(ByteBuf b) {
        b.writeLong(5).writeLong(6).writeLong(7).writeInt(8);
        return addr(addr(b, new byte[]{(byte) 192, (byte) 168, 0, 1}, 50000), LOCAL, 25565);
    }

    private static ByteBuf newClientOld(byte[] ip) {
        final var b = addr(Unpooled.buffer().writeInt(2), ip, 25565);
        addr(addr(b, LOCAL, 40000), LOCAL, 1).writeLong(2).writeBytes(new byte[]{9, 9});
        return b.writeLong(11).writeInt(12);
    }

    private static AgentTunnel tunnel(String json) {
        return ApiClient.GSON.fromJson(json, AgentTunnel.class);
    }

    /**
     * Gives a tunnel with no id, so only the region, the number and the port range can take part
     * in matching.
     */
    private static AgentTunnel tunnel(int region, long num, int from, int to) {
        return tunnel("{\"region_num\":%d,\"ip_num\":%d,\"port\":{\"from\":%d,\"to\":%d}}".formatted(region, num, from, to));
    }

    @Test
    void readsRpcFrameWithPong() throws IOException {
        // Frame tag 1, request id 42, reply tag 1, the pong body, option byte 1 and expiry 99.
        // Zero readable bytes afterwards shows that the reader consumed exactly this frame.
        final var b = pongBody(Unpooled.buffer().writeInt(1).writeLong(42).writeInt(1)).writeByte(1).writeLong(99);
        final var rpc = (ControlRpcResponse) WireReadable.from(b);
        assertEquals(42, rpc.request_id());
        assertEquals(new PongControlResponse(5, 6, 7, 8, addr("192.168.0.1", 50000), addr("127.0.0.1", 25565),
                OptionalLong.of(99)), rpc.content());
        assertEquals(0, b.readableBytes());
    }

    @Test
    void readsEachReply() throws IOException {
        // Option byte 0 leaves the expiry empty. Tags 2 to 5 carry no body, so a bare tag decodes
        // to each of those empty replies.
        final var pong = (PongControlResponse) ControlResponse.from(pongBody(Unpooled.buffer().writeInt(1)).writeByte(0));
        assertEquals(OptionalLong.empty(), pong.session_expire_at());
        assertEquals(new InvalidSignatureControlResponse(), ControlResponse.from(Unpooled.buffer().writeInt(2)));
        assertEquals(new UnauthorizedControlResponse(), ControlResponse.from(Unpooled.buffer().writeInt(3)));
        assertEquals(new RequestQueuedControlResponse(), ControlResponse.from(Unpooled.buffer().writeInt(4)));
        assertEquals(new TryAgainLaterControlResponse(), ControlResponse.from(Unpooled.buffer().writeInt(5)));
        assertEquals(new AgentRegisteredControlResponse(new AgentSessionId(1, 2, 3), 4),
                ControlResponse.from(Unpooled.buffer().writeInt(6).writeLong(1).writeLong(2).writeLong(3).writeLong(4)));
        final var range = new PortRange(40000, 40010);
        // Tag 7 holds a range as two shorts and then an option byte. Byte 1 adds an 8-byte agent
        // id, and byte 0 gives no mapping.
        assertEquals(new AgentPortMappingControlResponse(range, Optional.of(new AgentPortMappingFound(77))),
                ControlResponse.from(Unpooled.buffer().writeInt(7).writeShort(40000).writeShort(40010).writeByte(1).writeLong(77)));
        assertEquals(new AgentPortMappingControlResponse(range, Optional.empty()),
                ControlResponse.from(Unpooled.buffer().writeInt(7).writeShort(40000).writeShort(40010).writeByte(0)));
        // Tag 8 holds an address, an 8-byte length and that many token bytes; here the length is 3
        // and the token is 1, 2, 3.
        final var udp = (UdpChannelDetailsControlResponse) ControlResponse.from(
                addr(Unpooled.buffer().writeInt(8), LOCAL, 5000).writeLong(3).writeBytes(new byte[]{1, 2, 3}));
        assertEquals(addr("127.0.0.1", 5000), udp.tunnel_addr());
        assertArrayEquals(new byte[]{1, 2, 3}, udp.token());
    }

    @Test
    void rejectsBadFrames() {
        // Each of these must fail with IOException rather than fall back to a default: frame tag
        // 4, reply tag 9, option byte 2 after a pong or a range, and IP version byte 5.
        assertThrows(IOException.class, () -> WireReadable.from(Unpooled.buffer().writeInt(4)));
        assertThrows(IOException.class, () -> ControlResponse.from(Unpooled.buffer().writeInt(9)));
        assertThrows(IOException.class, () -> ControlResponse.from(pongBody(Unpooled.buffer().writeInt(1)).writeByte(2)));
        assertThrows(IOException.class, () -> ControlResponse.from(Unpooled.buffer().writeInt(7).writeInt(0).writeByte(2)));
        assertThrows(IOException.class, () -> ControlResponse.from(Unpooled.buffer().writeInt(8).writeByte(5).writeInt(0).writeShort(1)));
        // A token length of -1, and a length of 3 with only two bytes left, must both be rejected,
        // in claim instructions and in UDP channel details alike.
        for (final long len : new long[]{-1, 3}) {
            assertThrows(IOException.class, () -> ClaimInstructions.from(addr(Unpooled.buffer(), LOCAL, 1).writeLong(len).writeShort(0)));
            assertThrows(IOException.class, () -> ControlResponse.from(addr(Unpooled.buffer().writeInt(8), LOCAL, 1).writeLong(len).writeShort(0)));
        }
    }

    @Test
    void matchesOldNoticeByPortRegionAndNumber() throws IOException {
        final var notice = (NewClientOld) WireReadable.from(newClientOld(TUNNEL_IP));
        assertEquals(11, notice.tunnel_server_id());
        assertEquals(12, notice.data_center_id());
        assertArrayEquals(new byte[]{9, 9}, notice.claim_instructions().token());
        // The range is half-open: 25565 lies in 25565 to 25566 but not in 25560 to 25565. A
        // different region or a different number also fails.
        assertTrue(notice.matches(tunnel(1, 200, 25565, 25566)));
        assertFalse(notice.matches(tunnel(1, 200, 25560, 25565)));
        assertFalse(notice.matches(tunnel(2, 200, 25565, 25566)));
        assertFalse(notice.matches(tunnel(1, 201, 25565, 25566)));
        // Same tunnel, but the connect address is not the one from TUNNEL_IP, so the match must
        // fail.
        final var unlisted = (NewClientOld) WireReadable.from(newClientOld(new byte[]{10, 0, 0, (byte) 200}));
        assertFalse(unlisted.matches(tunnel(1, 200, 25565, 25566)));
        final var ip6 = new byte[16];
        ip6[6] = 1;
        ip6[7] = 3;
        ip6[8] = (byte) 0x80;
        ip6[15] = 1;
        // An IPv6 connect address is expected to match a tunnel with region 259, a negative ip_num
        // and the same port range.
        final var v6 = (NewClientOld) WireReadable.from(newClientOld(ip6));
        assertTrue(v6.matches(tunnel(259, -9223372036854775807L, 25565, 25566)));
    }

    @Test
    void matchesNewNoticeByTunnelId() throws IOException {
        final var id = UUID.fromString("0a1b2c3d-4e5f-4071-8293-a4b5c6d7e8f9");
        // Tag 3 starts with the tunnel id as its most significant half and then its least
        // significant half, the order in which NewClient.from reads them.
        final var b = Unpooled.buffer().writeInt(3).writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits());
        addr(addr(addr(b, TUNNEL_IP, 25565), LOCAL, 40000), LOCAL, 1).writeLong(0);
        final var notice = (NewClient) WireReadable.from(b);
        assertEquals(addr("127.0.0.1", 40000), notice.peer_addr());
        // Only the id is compared, as the UUID's string form against the tunnel's id, so a random
        // id fails.
        assertTrue(notice.matches(tunnel("{\"id\":\"" + id + "\"}")));
        assertFalse(notice.matches(tunnel("{\"id\":\"" + UUID.randomUUID() + "\"}")));
    }

    @Test
    void writesEachRequest() {
        final var id = new AgentSessionId(1, 2, 3);
        // The ids 1, 2 and 3 written as three big-endian 8-byte longs, which makes 48 hex digits.
        final var idHex = "000000000000000100000000000000020000000000000003";
        final List<ControlRequest> requests = List.of(
                new PingControlRequest(10, Optional.empty()),
                new PingControlRequest(10, Optional.of(id)),
                new AgentKeepAliveControlRequest(id),
                new SetupUdpChannelControlRequest(id),
                new AgentCheckPortMappingControlRequest(id, new PortRange(40000, 40010)));
        // Each request starts with a 4-byte tag. A ping adds now (10, hex a) and its option byte,
        // and the range 40000 to 40010 ends the last request as 9c40 and 9c4a.
        final List<String> expected = List.of(
                "00000001000000000000000a00",
                "00000001000000000000000a01" + idHex,
                "00000002" + idHex,
                "00000003" + idHex,
                "00000004" + idHex + "9c409c4a");
        for (int i = 0; i < requests.size(); i++) {
            // A fresh buffer for each request, so each dump holds only that one request.
            final var b = Unpooled.buffer();
            requests.get(i).writeTo(b);
            assertEquals(expected.get(i), ByteBufUtil.hexDump(b));
        }
    }
}
