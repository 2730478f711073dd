/*
 * Port range bounds as two plain int fields, from and to.
 */
package gg.veltetor.proto.rest;

public class PortRange {
    public int from;
    public int to;
}
