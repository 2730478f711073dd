package gg.veltetor.proto.rest;

/**
 * A tunnel as the API lists it; new-client notices are matched against it.
 */
public class AgentTunnel {
    public String id;
    public int region_num;
    public long ip_num;
    public PortRange port;
}
