/*
 * Holds the app-wide ad settings and ad helpers. The static fields are mutable globals: isadd
 * picks the network that GoToNextActivity uses, the id fields are the unit ids that callers pass
 * in, and the flags steer screen behaviour. HomeActivityTest reassigns some of these fields, so
 * they are not constants. GoToNextActivity loads an interstitial, shows it at once and reports the
 * outcome through OnInterstitialAdLoaded. DisplayAMNative and createFileFolder are independent
 * one-shot helpers.
 */
package renlelix.allsocialmedia.videodinestudio.AllDataUtils;

import android.app.Activity;
import android.os.Environment;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import renlelix.allsocialmedia.videodinestudio.AllCallDatapter.OnInterstitialAdLoaded;

public class Utils {
    // The ad network: "admob" (Google), "facebook" (Audience Network), any other value StartApp.
    public static String isadd = "startapp";
    // Google's published test ad units.
    public static String ad_inter1 = "ca-app-pub-3940256099942544/1033173712";
    /**
     * All four Google interstitial slots share one unit id, so choosing a slot does not change
     * which ad unit loads.
     */
    public static String ad_inter2 = "ca-app-pub-3940256099942544/1033173712";
    public static String ad_inter3 = "ca-app-pub-3940256099942544/1033173712";
    public static String ad_inter4 = "ca-app-pub-3940256099942544/1033173712";
    public static String ad_native1 = "ca-app-pub-3940256099942544/2247696110";
    // Audience Network test ads: a test ad type before the '#' of a placement id.
    public static String fb_inter1 = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fb_inter2 = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fb_inter3 = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fb_inter4 = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fbnative1 = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String startappId = "000000000";
    // first_page skips StartApp's init and splash; last_page makes back open the exit screen;
    // isshow shows a native ad on the home screen.
    public static boolean first_page = false;
    public static boolean last_page = true;
    public static boolean isshow = true;

    /** Makes the folder that downloads are saved in. */
    public static void createFileFolder() {
        // The folder sits under the shared public Downloads directory; HomeActivityTest checks for
        // this same path after HomeActivity starts.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader");
        if (!folder.exists()) {
            // mkdirs also creates any missing parent folders.
            folder.mkdirs();
        }
    }

    /**
     * Loads an interstitial of the network that isadd names and shows it once loaded. The listener
     * hears onAdClosed when it is closed, onAdFailed when it does not load.
     */
    public static void GoToNextActivity(Activity activity, String adId, final OnInterstitialAdLoaded listener) {
        // The match ignores case, so "Facebook" also picks Audience Network. Every other value,
        // startapp included, takes the Google branch below, so StartApp never serves this
        // interstitial.
        if (isadd.equalsIgnoreCase("facebook")) {
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, adId);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // The ad is shown the moment it loads, over the current activity. Display,
                    // click and impression events are not passed on; the caller hears only a close
                    // or an error.
                    interstitialAd.show();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // The caller is told only after the user dismisses a shown ad. If the ad never
                    // loads, onError sends onAdFailed instead.
                    listener.onAdClosed();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    listener.onAdFailed();
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        } else {
            // Google branch: the listener is set before loadAd, so no load callback can arrive
            // before anyone is listening.
            final InterstitialAd interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(adId);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }

                @Override
                public void onAdClosed() {
                    listener.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Every error code counts as a failure; the code itself is dropped.
                    listener.onAdFailed();
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Loads an Audience Network native ad and, once loaded, shows it in the frame. */
    public static void DisplayAMNative(final Activity activity, final FrameLayout frame, String adId) {
        final NativeAd nativeAd = new NativeAd(activity, adId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Replaces whatever the frame held with the rendered ad. Because onError below is
                // empty, a failed load leaves the frame unchanged and tells no one.
                frame.removeAllViews();
                frame.addView(NativeAdView.render(activity, nativeAd));
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
