// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by Maven Central; an ad network service,
// no network here): the small "eye" ad left after a splash (never produced here).
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
