/*
 * Reasons claim setup can fail: a bad or expired code, or overlong version text.
 */
package gg.veltetor.proto.rest;

public enum ClaimSetupError {
    InvalidCode,
    CodeExpired,
    VersionTextTooLong,
}
