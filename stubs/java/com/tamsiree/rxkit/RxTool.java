// Stand-in for RxTool (com.tamsiree.rxkit, not served by Maven Central): init, which has nothing to set up.
package com.tamsiree.rxkit;

import android.content.Context;

public final class RxTool {

    private RxTool() {}

    public static void init(Context context) {
    }
}
