/*
 * Builds a plain native ad view in code for a Google native ad. The AdLoader fetches the ad
 * asynchronously. Only when the ad arrives does the callback build a headline text and an action
 * button, register them with a UnifiedNativeAdView and put that view into the given frame. No
 * listener is set for failures, so when a load fails the frame keeps whatever it held before.
 */
package renlelix.allsocialmedia.videodinestudio.AllDataUtils;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class DesingAdmobTemplte {

    /** Loads a Google native ad and, once loaded, shows its headline and action in the frame. */
    public static void Admobnative1(final Activity activity, final FrameLayout frame, String adId) {
        new AdLoader.Builder(activity, adId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                LinearLayout template = new LinearLayout(activity);
                template.setOrientation(LinearLayout.VERTICAL);
                TextView headline = new TextView(activity);
                headline.setText(nativeAd.getHeadline());
                template.addView(headline);
                Button action = new Button(activity);
                action.setText(nativeAd.getCallToAction());
                template.addView(action);
                adView.addView(template);
                // Registering the headline and button as asset views lets the SDK attribute taps
                // on them to the ad. setNativeAd comes after registration so the ad is tied to
                // views that are already registered.
                adView.setHeadlineView(headline);
                adView.setCallToActionView(action);
                adView.setNativeAd(nativeAd);
                // Clears any earlier ad or placeholder, so the frame holds only this ad.
                frame.removeAllViews();
                frame.addView(adView);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
