/*
 * Limits client-to-server control requests to four kinds, each writable to the wire.
 */
package gg.veltetor.proto.control.c2s;

public sealed interface ControlRequest extends WireWritable permits
        AgentCheckPortMappingControlRequest,
        AgentKeepAliveControlRequest,
        PingControlRequest,
        SetupUdpChannelControlRequest {
}
