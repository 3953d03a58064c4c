// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): details of a download confirmation (never sent by the stand-in).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
