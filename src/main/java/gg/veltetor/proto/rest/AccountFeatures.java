/*
 * Account feature flags; holds only whether regional tunnels are on.
 */
package gg.veltetor.proto.rest;

public class AccountFeatures {
    public boolean regional_tunnels;
}
