/*
 * Checks that ApiClient.GSON writes request records as the expected JSON. It also checks that a
 * parsed GenericRestResult becomes the success type, the failure type or ErrorResponse, chosen by
 * its status field.
 */
package gg.veltetor.proto.rest;

import com.google.gson.JsonSyntaxException;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Web API: request bodies written and reply envelopes specialized with ApiClient.GSON.
 */
class RestTest {
    /**
     * Parses the envelope first, then asks it for AgentRoutingGetResponse on success and
     * AgentRoutingGetError on failure.
     */
    private static Object specialize(String json) {
        return ApiClient.GSON.fromJson(json, GenericRestResult.class)
                .specialize(AgentRoutingGetResponse.class, AgentRoutingGetError.class);
    }

    @Test
    void writesRequestBodies() {
        final var create = new TunnelsCreateRequest("mc", "minecraft-java", "tcp", 1,
                new TunnelOriginCreate("managed", new TunnelOriginCreateManaged("agent-1")), true,
                new TunnelCreateUseAllocation("region", new TunnelCreateUseAllocationRegion("europe")));
        // Keys are expected in component order, with nested records written as nested objects.
        assertEquals("{\"name\":\"mc\",\"tunnel_type\":\"minecraft-java\",\"port_type\":\"tcp\",\"port_count\":1,"
                        + "\"origin\":{\"type\":\"managed\",\"data\":{\"agent_id\":\"agent-1\"}},\"enabled\":true,"
                        + "\"alloc\":{\"type\":\"region\",\"details\":{\"region\":\"europe\"}}}",
                ApiClient.GSON.toJson(create));
        assertEquals("{\"code\":\"abc\",\"agent_type\":\"self-managed\",\"version\":\"1.0\"}",
                ApiClient.GSON.toJson(new ClaimSetupRequest("abc", "self-managed", "1.0")));
    }

    @Test
    void specializesByStatus() {
        // A success data object becomes the response type, with its lists and flag filled in.
        final var routing = (AgentRoutingGetResponse) specialize("{\"status\":\"success\",\"data\":"
                + "{\"agent_id\":\"a1\",\"targets4\":[\"1.2.3.4\"],\"targets6\":[],\"disable_ip6\":true}}");
        assertEquals("a1", routing.agent_id);
        assertEquals(List.of("1.2.3.4"), routing.targets4);
        assertEquals(List.of(), routing.targets6);
        assertTrue(routing.disable_ip6);
        // A fail data string becomes the enum constant of that name. An error status gives
        // ErrorResponse no matter which types were asked for.
        assertEquals(AgentRoutingGetError.InvalidAgentId, specialize("{\"status\":\"fail\",\"data\":\"InvalidAgentId\"}"));
        final var error = (ErrorResponse) specialize("{\"status\":\"error\",\"data\":{\"type\":\"Internal\",\"message\":\"down\"}}");
        assertEquals("Internal", error.type);
        assertEquals("down", error.message);
        // An unknown status is expected to fail with JsonSyntaxException.
        assertThrows(JsonSyntaxException.class, () -> specialize("{\"status\":\"pending\",\"data\":null}"));
    }
}
