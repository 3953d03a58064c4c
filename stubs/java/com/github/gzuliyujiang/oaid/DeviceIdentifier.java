// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid, not served by Maven Central; it asks the device
// vendor's service): no vendor service here, so the OAID is "".
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public final class DeviceIdentifier {

    private DeviceIdentifier() {}

    public static void register(Application application) {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
