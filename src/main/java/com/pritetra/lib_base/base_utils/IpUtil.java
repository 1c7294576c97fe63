/*
 * Walks the network interfaces and their addresses in the order the system lists them, and returns
 * the first IPv4 address that is not loopback. Any exception ends the search and returns "".
 */
package com.pritetra.lib_base.base_utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's first non-loopback IPv4 address, or "" when it has none.
 */
public class IpUtil {

    public static String getIp(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are skipped even when they are the only ones.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
