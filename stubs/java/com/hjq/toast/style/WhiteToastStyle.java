// Stand-in for the ToastUtils library (com.hjq.toast, not served by Maven Central): the white style (the
// stand-in shows plain platform toasts, so the style carries nothing).
package com.hjq.toast.style;

public class WhiteToastStyle implements IToastStyle {
}
