// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): a load or play error (the stand-in never fails).
package com.anythink.core.api;

public class AdError {
}
