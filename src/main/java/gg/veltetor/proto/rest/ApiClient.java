package gg.veltetor.proto.rest;

import com.google.gson.Gson;

/**
 * Holds the Gson instance that writes and reads the web API's JSON types.
 */
public class ApiClient {
    public static final Gson GSON = new Gson();
}
