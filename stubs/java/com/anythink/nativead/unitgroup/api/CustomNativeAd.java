// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): the content of a native ad, here fixed placeholder texts.
package com.anythink.nativead.unitgroup.api;

public class CustomNativeAd {

    public String getTitle() {
        return "广告 Ad";
    }

    public String getDescriptionText() {
        return "Placeholder ad";
    }

    public String getCallToActionText() {
        return "查看";
    }
}
