// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): SDK setup, with nothing to set up.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {

    private ATSDK() {}

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void setChannel(String channel) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
