// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): an interstitial that always loads, shows and closes; every callback is posted to the main looper.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;

import java.util.Map;
import java.util.function.Consumer;

public class ATInterstitial {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ATAdInfo mAdInfo;
    private ATInterstitialExListener mListener;

    public ATInterstitial(Context context, String placementId) {
        mAdInfo = new ATAdInfo(placementId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        mListener = listener;
    }

    /** Posts onInterstitialAdLoaded. */
    public void load() {
        post(ATInterstitialExListener::onInterstitialAdLoaded);
    }

    /** Posts onInterstitialAdShow, then onInterstitialAdClose. */
    public void show(Activity activity, String scenario) {
        post(listener -> listener.onInterstitialAdShow(mAdInfo));
        post(listener -> listener.onInterstitialAdClose(mAdInfo));
    }

    private void post(Consumer<ATInterstitialExListener> callback) {
        mHandler.post(() -> {
            if (mListener != null) {
                callback.accept(mListener);
            }
        });
    }
}
