/*
 * A fixed set of reasons an agent routing lookup can fail.
 */
package gg.veltetor.proto.rest;

public enum AgentRoutingGetError {
    MissingAgentId,
    AgentIdNotSupported,
    InvalidAgentId,
}
