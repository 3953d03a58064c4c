// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid, not served by Maven Central): no vendor OAID
// service is present, so OAID is never supported.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    private DeviceID() {}

    public static boolean supportedOAID(Context context) {
        return false;
    }
}
