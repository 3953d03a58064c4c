// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): a rewarded video that loads and plays to the end, unless a test sets noFill (the load fails) or
// closedEarly (the video is closed before its reward); every callback is posted to the main looper.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;
import java.util.function.Consumer;

public class ATRewardVideoAd {

    public static boolean noFill;
    public static boolean closedEarly;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ATAdInfo mAdInfo;
    private ATRewardVideoExListener mListener;

    public ATRewardVideoAd(Context context, String placementId) {
        mAdInfo = new ATAdInfo(placementId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        mListener = listener;
    }

    /** Posts onRewardedVideoAdLoaded, or onRewardedVideoAdFailed with noFill. */
    public void load() {
        post(noFill ? listener -> listener.onRewardedVideoAdFailed(new AdError())
                : ATRewardVideoExListener::onRewardedVideoAdLoaded);
    }

    /** Posts onRewardedVideoAdPlayStart, onRewardedVideoAdPlayEnd, onReward, onRewardedVideoAdClosed (only the first and the last with closedEarly). */
    public void show(Activity activity, String scenario) {
        post(listener -> listener.onRewardedVideoAdPlayStart(mAdInfo));
        if (closedEarly) {
            post(listener -> listener.onRewardedVideoAdClosed(mAdInfo));
            return;
        }
        post(listener -> listener.onRewardedVideoAdPlayEnd(mAdInfo));
        post(listener -> listener.onReward(mAdInfo));
        post(listener -> listener.onRewardedVideoAdClosed(mAdInfo));
    }

    private void post(Consumer<ATRewardVideoExListener> callback) {
        mHandler.post(() -> {
            if (mListener != null) {
                callback.accept(mListener);
            }
        });
    }
}
