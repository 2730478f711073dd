/*
 * A generic error payload with a type string and a readable message.
 */
package gg.veltetor.proto.rest;

public class ErrorResponse {
    public String type;
    public String message;
}
