/*
 * Gathers the module's logging behind one static switch. Every method writes to android.util.Log
 * under a fixed tag per area, such as network, IM, push or download, and does so only when debug
 * is true. d_hotfix is the one exception and always logs. e_net_long also splits long messages
 * into pieces of bounded length.
 */
package com.pritetra.lib_base.base_utils;

import android.util.Log;

public class MyLogV2 {

    /**
     * Defaults to false, so nothing is logged until some caller sets it.
     */
    public static boolean debug;


    public static void d(String tag, String msg) {
        // Concatenating with "" turns a null msg into the text "null" instead of passing null to
        // Log.
        if (debug) Log.d(tag, "" + msg);
    }

    public static void d(String msg) {
        if (debug) Log.d("lrmutils", "" + msg);
    }

    public static void d_general(String msg) {
        if (debug) Log.d("base_general", "" + msg);
    }

    public static void e_general(String msg) {
        if (debug) Log.e("base_general", "" + msg);
    }

    public static void d_net(String msg) {
        if (debug) Log.d("base_net", "" + msg);
    }

    public static void e_net(String msg) {
        if (debug) Log.e("base_net", "" + msg);
    }
    public static void e_net_long(String msg) {
        if (debug){
            // The whole message is written once first, then again in chunks. msg must not be null
            // here, since msg.length() is called below.
            Log.e("base_net", "原始错误：" + msg);
            int TAG_LENGTH = "base_net".length();
            int MAX_LOG_LENGTH = 2001;
            // Chunk size is 2001 minus the 8 characters of the tag, so 1993. A 5000-character
            // message gives two chunks of 1993, then a leftover of 1014 written by the final call.
            int spaceforLength = MAX_LOG_LENGTH - TAG_LENGTH;
            while (msg.length() > spaceforLength) {
                Log.e("base_net", "超长log:" + msg.substring(0, spaceforLength));
                msg = msg.substring(spaceforLength);
            }
            Log.e("base_net", "超长log(leave):" + msg);
        }
    }

    public static void i_net(String msg) {
        if (debug) Log.i("base_net", "" + msg);
    }

    public static void d_im(String msg) {
        if (debug) Log.d("base_im", "" + msg);
    }

    public static void e_im(String msg) {
        if (debug) Log.e("base_im", "" + msg);
    }

    public static void d_push(String msg) {
        if (debug) Log.d("base_push", "" + msg);
    }

    public static void d_jpush(String msg) {
        if (debug) Log.d("JPush", "" + msg);
    }

    public static void d_channel(String msg) {
        if (debug) Log.d("base_channel", "" + msg);
    }

    public static void i_picasso(String msg) {
        if (debug) Log.i("base_picasso", "" + msg);
    }

    public static void e_picasso(String msg) {
        if (debug) Log.e("base_picasso", "" + msg);
    }

    public static void i_h5(String msg) {
        if (debug) Log.i("base_h5", "" + msg);
    }

    public static void d_temp(String msg) {
        if (debug) Log.d("base_temp", "" + msg);
    }

    public static void d_download(String msg) {
        if (debug) Log.d("base_download", "" + msg);
    }

    public static void i_download(String msg) {
        if (debug) Log.i("base_download", "" + msg);
    }

    public static void e_download(String msg) {
        if (debug) Log.e("base_download", "" + msg);
    }

    public static void d_suffix(String msg) {
        if (debug) Log.d("base_suffix", "" + msg);
    }

    public static void d_location(String msg) {
        if (debug) Log.d("base_location", "" + msg);
    }

    public static void d_permission(String msg) {
        if (debug) Log.d("base_permission", "" + msg);
    }

    public static void d_share(String msg) {
        if (debug) Log.d("base_share", "" + msg);
    }

    public static void d_hotfix(String msg) {
        // There is no debug check, so hotfix messages are logged whatever debug is set to.
        Log.d("base_hotfix", "" + msg);
    }
}
