/*
 * Finds the interface named wlan0, ignoring case, and formats its hardware address as two-digit
 * lowercase hex bytes joined by colons. No wlan0, a null address or any exception gives "".
 */
package com.pritetra.lib_base.base_utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The wlan0 hardware address as "aa:bb:...", or "" when it cannot be read.
 */
public class MacUtil {

    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // %02x prints a byte in its unsigned form, so (byte)0xA0 gives "a0".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
