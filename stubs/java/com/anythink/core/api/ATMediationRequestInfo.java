// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): a fallback ad source for the splash ad (callers pass null).
package com.anythink.core.api;

public class ATMediationRequestInfo {
}
