/*
 * A tunnel origin: a type string plus its payload data.
 */
package gg.veltetor.proto.rest;

public record TunnelOriginCreate(
        String type,
        TunnelOriginCreatePayload data
) {
}
