// Stand-in for RxTool (com.tamsiree.rxkit, not served by Maven Central): init only keeps the context.
package com.tamsiree.rxkit;

import android.content.Context;

public final class RxTool {

    private static Context sContext;

    private RxTool() {}

    public static void init(Context context) {
        sContext = context;
    }
}
