/*
 * Holds a REST reply's status and its raw JSON data until the caller names the classes to decode
 * it into.
 */
package gg.veltetor.proto.rest;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

public class GenericRestResult {
    public String status;
    public JsonElement data;

    public Object specialize(Class<?> successClass, Class<?> failClass) {
        // The status must be non-null. "success" and "fail" use the given classes, "error" always
        // yields ErrorResponse, and any other value throws JsonSyntaxException.
        return switch (this.status) {
            case "success" -> ApiClient.GSON.fromJson(data, successClass);
            case "fail" -> ApiClient.GSON.fromJson(data, failClass);
            case "error" ->
                    ApiClient.GSON.fromJson(data, ErrorResponse.class);
            default -> throw new JsonSyntaxException("Invalid discriminant");
        };
    }
}
