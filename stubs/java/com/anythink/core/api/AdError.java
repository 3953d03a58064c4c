// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): a load or play error (the stand-in fails only a rewarded video's load, when a test asks).
package com.anythink.core.api;

public class AdError {
}
