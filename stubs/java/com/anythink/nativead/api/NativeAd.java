// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): a loaded native ad; renderAdView lets the renderer build and fill its view (placeholder texts) and adds it
// to the ATNativeAdView; prepare posts onAdImpressed to the main looper; destroy drops it.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ATAdInfo mAdInfo;
    private ATNativeEventExListener mEventListener;

    NativeAd(ATAdInfo adInfo) {
        mAdInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        mEventListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View adView = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(adView, new CustomNativeAd());
        if (adView.getParent() == null) {
            view.addView(adView);
        }
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        mHandler.post(() -> {
            if (mEventListener != null) {
                mEventListener.onAdImpressed(view, mAdInfo);
            }
        });
    }

    /** Drops pending callbacks and the event listener. */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mEventListener = null;
    }

    public interface DownloadConfirmListener {

        void onDownloadConfirm(Context context, ATAdInfo adInfo, View clickView, ATNetworkConfirmInfo confirmInfo);
    }
}
