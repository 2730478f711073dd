/*
 * Carries only the claim code to be exchanged.
 */
package gg.veltetor.proto.rest;

public record ClaimExchangeRequest(String code) {
}
