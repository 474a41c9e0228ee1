/* Stand-in for the StartApp SDK, which no registry serves: only what HomeActivity calls, an ad network with no fill. */
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartAppNativeAd extends Ad {
    // Empty: the network has no fill. Only a test's own call to fillForTest puts ads here.
    private static final List<NativeAdDetails> fill = new ArrayList<>();
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public static void fillForTest(NativeAdDetails... ads) {
        fill.clear();
        fill.addAll(Arrays.asList(ads));
    }

    /** Takes up to the asked number of ads from the fill; with none, the load fails. */
    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        nativeAds.clear();
        nativeAds.addAll(fill.subList(0, Math.min(preferences.adsNumber, fill.size())));
        // Calls the listener before loadAd returns, from the static fill; StartApp's SDK fetches
        // over the network and calls back later.
        if (nativeAds.isEmpty()) {
            listener.onFailedToReceiveAd(this);
        } else {
            listener.onReceiveAd(this);
        }
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
