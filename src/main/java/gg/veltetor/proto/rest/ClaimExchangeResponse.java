/*
 * Holds the secret key returned from a claim exchange.
 */
package gg.veltetor.proto.rest;

public class ClaimExchangeResponse {
    public String secret_key;
}
