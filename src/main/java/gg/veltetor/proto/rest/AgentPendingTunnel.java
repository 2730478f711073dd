/*
 * A plain mutable holder for a pending tunnel, including its numeric region.
 */
package gg.veltetor.proto.rest;

public class AgentPendingTunnel {
    public String id;
    public String name;
    public String proto;
    public int port_count;
    public String tunnel_type;
    public boolean is_disabled;

    public int region_num;
}
