// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): a banner view; loadAd() puts a plain "广告 Ad" text into it and posts onBannerLoaded, then onBannerShow,
// to the main looper.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATBannerView extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ATAdInfo mAdInfo = new ATAdInfo(null);
    private ATBannerListener mListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        mAdInfo = new ATAdInfo(placementId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setScenario(String scenario) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(() -> {
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("广告 Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mListener != null) {
                mListener.onBannerLoaded();
            }
        });
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onBannerShow(mAdInfo);
            }
        });
    }

    /** Drops pending callbacks and the ad view. */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        removeAllViews();
    }
}
