/* Stand-in for the StartApp SDK, which no registry serves: only what HomeActivity calls, an ad network with no fill. */
package com.startapp.sdk.ads.splash;

public class SplashConfig {
}
