/*
 * Stages of claim setup, from waiting for the user's visit to acceptance or rejection.
 */
package gg.veltetor.proto.rest;

public enum ClaimSetupResponse {
    WaitingForUserVisit,
    WaitingForUser,
    UserAccepted,
    UserRejected,
}
