/*
 * Carries one of three network states (none, mobile, Wi-Fi), set once at construction.
 */
package com.torlavel.more.fixer.event;

public class NetEvent {
    private NetType netType;

    public NetEvent(NetType netType) {
        this.netType = netType;
    }

    public NetType getNetType() {
        return netType;
    }

    public enum NetType {
        NET_NONE, NET_MOBILE, NET_WIFI
    }
}
