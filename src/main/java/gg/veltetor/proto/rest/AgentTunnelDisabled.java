/*
 * Records whether a tunnel was turned off by the user or by the system.
 */
package gg.veltetor.proto.rest;

public enum AgentTunnelDisabled {
    ByUser,
    BySystem,
}
