/* Stand-in for the StartApp SDK, which no registry serves: only what HomeActivity calls, an ad network with no fill. */
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    /**
     * This stub ignores the flag; StartApp's SDK keeps it for its loads.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }
}
