/*
 * Holds the id string returned for a created tunnel.
 */
package gg.veltetor.proto.rest;

public class TunnelsCreateResponse {
    public String id;
}
