/*
 * Reasons a claim code exchange can fail, from an unknown code to missing setup.
 */
package gg.veltetor.proto.rest;

public enum ClaimExchangeError {
    CodeNotFound,
    CodeExpired,
    UserRejected,
    NotAccepted,
    NotSetup,
}
