// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): SDK setup, only stored.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {

    private static boolean sNetworkLogDebug;
    private static String sChannel;
    private static String sAppId;

    private ATSDK() {}

    public static void setNetworkLogDebug(boolean debug) {
        sNetworkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static void init(Context context, String appId, String appKey) {
        sAppId = appId;
    }
}
