// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): a splash ad; loadAd() posts onAdLoaded(false) and makes it ready; show() puts a plain "广告 Ad" text into
// the container and posts onAdShow, then onAdDismiss, to the main looper.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;

import java.util.Map;
import java.util.function.Consumer;

public class ATSplashAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ATAdInfo mAdInfo;
    private final ATSplashExListener mListener;
    private boolean mReady;

    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo defaultRequestInfo,
                      ATSplashExListener listener, int fetchAdTimeout) {
        mAdInfo = new ATAdInfo(placementId);
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void loadAd() {
        post(listener -> {
            mReady = true;
            listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        mReady = false;
        TextView ad = new TextView(activity);
        ad.setText("广告 Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        post(listener -> listener.onAdShow(mAdInfo));
        post(listener -> listener.onAdDismiss(mAdInfo, null));
    }

    private void post(Consumer<ATSplashExListener> callback) {
        mHandler.post(() -> {
            if (mListener != null) {
                callback.accept(mListener);
            }
        });
    }
}
