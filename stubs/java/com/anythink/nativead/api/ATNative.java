// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): native ad loader; makeAdRequest() posts onNativeAdLoaded to the main looper, after which getNativeAd
// returns the ad (null before).
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

public class ATNative {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPlacementId;
    private final ATNativeNetworkListener mListener;
    private NativeAd mNativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        mHandler.post(() -> {
            mNativeAd = new NativeAd(new ATAdInfo(mPlacementId));
            if (mListener != null) {
                mListener.onNativeAdLoaded();
            }
        });
    }

    public NativeAd getNativeAd(String scenario) {
        return mNativeAd;
    }
}
