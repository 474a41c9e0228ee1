/* Stand-in for the StartApp SDK, which no registry serves: only what HomeActivity calls, an ad network with no fill. */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /** Does nothing: there is no network to join. */
    public static void init(Context context, String appId, SDKAdPreferences preferences, boolean returnAds) {
    }
}
