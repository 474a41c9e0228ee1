/*
 * Callback telling the caller whether an interstitial closed or failed to load.
 */
package renlelix.allsocialmedia.videodinestudio.AllCallDatapter;

public interface OnInterstitialAdLoaded {
    void onAdClosed();

    void onAdFailed();
}
