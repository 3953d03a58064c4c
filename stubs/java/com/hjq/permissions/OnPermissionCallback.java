// Stand-in for the XXPermissions library (com.hjq.permissions, not served by Maven Central): request result.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one of them is denied for good (no rationale may be shown). */
    default void onDenied(List<String> permissions, boolean never) {}
}
