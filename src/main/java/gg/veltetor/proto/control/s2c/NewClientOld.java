/*
 * Decodes an older new-client notice and tests whether it belongs to a given tunnel. The from
 * method reads two addresses, claim details, a 64-bit server id and a 32-bit data center id in a
 * fixed order. The matches method turns the connect address into a region number and an address
 * number. It then requires both to equal the tunnel's values and the port to fall in the tunnel's
 * range.
 */
package gg.veltetor.proto.control.s2c;

import gg.veltetor.proto.rest.AgentTunnel;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetSocketAddress;

public record NewClientOld(
        SocketAddr connect_addr,
        SocketAddr peer_addr,
        ClaimInstructions claim_instructions,
        long tunnel_server_id,
        int data_center_id
) implements WireReadable, AbstractNewClient {

    /**
     * The field order here is the wire order; swapping any two reads would misparse every later
     * field.
     */
    public static NewClientOld from(ByteBuf buffer) throws IOException {
        final var connect_addr = new SocketAddr(buffer);
        final var peer_addr = new SocketAddr(buffer);
        final var claim_instructions = ClaimInstructions.from(buffer);
        final var tunnel_server_id = buffer.readLong();
        final var data_center_id = buffer.readInt();
        return new NewClientOld(connect_addr, peer_addr, claim_instructions, tunnel_server_id, data_center_id);
    }

    @Override
    public boolean matches(AgentTunnel tunnel) {
        final InetSocketAddress socketAddress = connect_addr.address();

        // The range is half-open. With from 25565 and to 25567, ports 25565 and 25566 match but
        // 25567 does not.
        final var portMatches = socketAddress.getPort() >= tunnel.port.from && socketAddress.getPort() < tunnel.port.to;
        final int addr_region;
        final long addr_num;
        if (socketAddress.getAddress() instanceof Inet4Address inet4) {
            final var addr = inet4.getAddress();
            // The IPv4 region comes from the first three octets, checked against a fixed table.
            // Two prefixes share region 6, and any prefix outside the table fails the match at
            // once.
            if (addr[0] == 0 && addr[1] == 0 && addr[2] == 0)
                addr_region = 0;
            else if (addr[0] == (byte) 0x93 && addr[1] == (byte) 0xb9 && addr[2] == (byte) 0xdd)
                addr_region = 1;
            else if (addr[0] == (byte) 0xd1 && addr[1] == (byte) 0x19 && addr[2] == (byte) 0x8c)
                addr_region = 2;
            else if (addr[0] == (byte) 0xd1 && addr[1] == (byte) 0x19 && addr[2] == (byte) 0x8d)
                addr_region = 3;
            else if (addr[0] == (byte) 0xd1 && addr[1] == (byte) 0x19 && addr[2] == (byte) 0x8e)
                addr_region = 4;
            else if (addr[0] == (byte) 0xd1 && addr[1] == (byte) 0x19 && addr[2] == (byte) 0x8f)
                addr_region = 5;
            else if (addr[0] == (byte) 0x17 && addr[1] == (byte) 0x85 && addr[2] == (byte) 0xd8)
                addr_region = 6;
            else if (addr[0] == (byte) 0xc6 && addr[1] == (byte) 0x16 && addr[2] == (byte) 0xcc)
                addr_region = 6;
            else
                return false; // unknown region
            // The last octet is masked to the range 0 to 255, so an octet of 0xC8 gives 200 rather
            // than a negative value.
            addr_num = addr[3] & 0xFF;
        } else if (socketAddress.getAddress() instanceof Inet6Address inet6) {
            final var addr = inet6.getAddress();
            // The IPv6 region is bytes 6 and 7 read as an unsigned 16-bit value; for example, 0x01
            // and 0x02 give 258.
            addr_region = ((addr[6] & 0xFF) << 8) | (addr[7] & 0xFF);
            // The low eight bytes form the address number. Masking with 0xFFL widens each byte to
            // long before shifting, because a shift by 56 on an int would wrap to a shift by 24.
            addr_num = ((addr[8] & 0xFFL) << 56) |
                    ((addr[9] & 0xFFL) << 48) |
                    ((addr[10] & 0xFFL) << 40) |
                    ((addr[11] & 0xFFL) << 32) |
                    ((addr[12] & 0xFFL) << 24) |
                    ((addr[13] & 0xFFL) << 16) |
                    ((addr[14] & 0xFFL) << 8) |
                    (addr[15] & 0xFFL);
        } else {
            // unknown type
            return false;
        }
        // Port, region and address number must all agree; a mismatch in any one returns false.
        return portMatches && addr_region == tunnel.region_num && addr_num == tunnel.ip_num;
    }
}
