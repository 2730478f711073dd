/*
 * A routing answer for an agent: IPv4 and IPv6 targets plus an IPv6 switch.
 */
package gg.veltetor.proto.rest;

import java.util.List;

public class AgentRoutingGetResponse {
    public String agent_id;
    public List<String> targets4;
    public List<String> targets6;
    public boolean disable_ip6;
}
