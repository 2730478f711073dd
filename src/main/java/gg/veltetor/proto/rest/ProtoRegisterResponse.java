/*
 * Holds the key string returned by protocol registration.
 */
package gg.veltetor.proto.rest;

public class ProtoRegisterResponse {
    public String key;
}
