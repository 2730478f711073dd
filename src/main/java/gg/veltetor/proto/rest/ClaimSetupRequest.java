/*
 * Claim setup input: the code plus the agent type and version text.
 */
package gg.veltetor.proto.rest;

public record ClaimSetupRequest(String code, String agent_type, String version) {
}
