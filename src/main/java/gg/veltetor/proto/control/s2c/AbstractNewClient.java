/*
 * A common view of a new-client notice: its addresses, its claim details, and a test of whether it
 * matches a tunnel.
 */
package gg.veltetor.proto.control.s2c;

import gg.veltetor.proto.rest.AgentTunnel;

public interface AbstractNewClient {
    boolean matches(AgentTunnel tunnel);

    ClaimInstructions claim_instructions();

    SocketAddr connect_addr();

    SocketAddr peer_addr();
}
