// Stand-in for the ToastUtils library (com.hjq.toast, not served by Maven Central): a toast style.
package com.hjq.toast.style;

public interface IToastStyle {
}
