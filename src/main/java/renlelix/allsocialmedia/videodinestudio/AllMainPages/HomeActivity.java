/*
 * Runs the home screen of a video-saver app: it opens per-site download screens from tiles, from
 * shared or notification text, or from links copied to the clipboard. Every route to a screen
 * first passes through checkPermissions, which asks for storage access when it is missing, and
 * then through one go* method that shows an interstitial ad and starts the target activity once
 * the ad closes or fails. The copied link travels in the shared field copyValue, which onCreate or
 * callText fills before a go* method reads it into the "CopyIntent" extra. Utils.isadd picks the
 * ad network, and onCreate reads it to choose ad unit ids, StartApp start-up and the native ad
 * slot.
 */
package renlelix.allsocialmedia.videodinestudio.AllMainPages;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.InterstitialAd;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renlelix.allsocialmedia.videodinestudio.AllCallDatapter.OnInterstitialAdLoaded;
import renlelix.allsocialmedia.videodinestudio.AllDataUtils.CopyTxtListener;
import renlelix.allsocialmedia.videodinestudio.AllDataUtils.DesingAdmobTemplte;
import renlelix.allsocialmedia.videodinestudio.AllDataUtils.Showing;
import renlelix.allsocialmedia.videodinestudio.AllDataUtils.Utils;
import renlelix.allsocialmedia.videodinestudio.R;
import renlelix.allsocialmedia.videodinestudio.databinding.MenuAppBinding;


/**
 * Handles taps on every site tile itself, so onClick switches on the view id and maps each tile to
 * a request code from 100 to 106.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Interstitial unit ids handed to Utils.GoToNextActivity; onCreate fills them only when
     * Utils.isadd is "admob" or "facebook".
     */
    public String adinter1, adinter2, adinter3, adinter4;
    /**
     * Self reference used by the go* callbacks, the clipboard listener and checkPermissions;
     * onCreate and onResume both set it.
     */
    HomeActivity homeActivity;
    RelativeLayout rel2;
    MenuAppBinding menuAppBinding;
    ProLoadData pd;
    Showing progressBar;
    LinearLayout linear;
    private InterstitialAd mInterstitialAd1;
    private InterstitialAd mInterstitialAd2;
    private InterstitialAd mInterstitialAd3;
    private InterstitialAd mInterstitialAd4;

    /**
     * Clipboard service; onCreate registers copyTxtListener on it and onDestroy removes that
     * listener, so it must be set before either runs.
     */
    public ClipboardManager manager;
    CopyTxtListener copyTxtListener;
    /**
     * StartApp interstitial used by every go* method when Utils.isadd is "startapp".
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Storage permissions checked one by one in checkPermissions; only those not yet granted are
     * requested.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Receives the StartApp native ad batch that onCreate asks for and draws one ad into the
     * R.id.linear container, or an error line if loading fails.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();    // get NativeAds list
            NativeAdDetails nativeAd = null;
            // Only the first ad of the batch is shown, even though onCreate asks for five; an
            // empty batch adds nothing to the screen.
            if (ads.size() > 0) {
                nativeAd = ads.get(0);
            }
            if (nativeAd == null) {
                return;
            }
            // The inflated row is added to the container before its fields are filled, so the row
            // shows even if a later line throws.
            LinearLayout parent = findViewById(R.id.linear);
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(HomeActivity.this).inflate(R.layout.adnative_startapp_small, parent, false);
            parent.addView(itemView);
            TextView title = itemView.findViewById(R.id.texttitle);
            title.setText("Title: "+nativeAd.getTitle());
            RatingBar ratingBar = itemView.findViewById(R.id.ratingBar);
            TextView rating = itemView.findViewById(R.id.textrating);
            rating.setText(nativeAd.getRating()+"");
            // the star count is the first digit of the rating text
            char rate = rating.getText().toString().charAt(0);
            // For example a rating of 4.5 becomes the text "4.5", its first char '4', and
            // setRating(4), so the fraction is dropped.
            ratingBar.setRating(Integer.parseInt(String.valueOf(rate)));
            ImageView imText = itemView.findViewById(R.id.imageView);
            ImageView imBigImage = itemView.findViewById(R.id.big_image);
            imText.setImageBitmap(nativeAd.getImageBitmap());
            imBigImage.setImageBitmap(nativeAd.getSecondaryImageBitmap());
            // register itemView for impression and click tracking
            nativeAd.registerViewForInteraction(itemView);
        }
        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // On failure a plain TextView is appended to the same container that a loaded ad would
            // use.
            LinearLayout parent = findViewById(R.id.linear);
            TextView textView = new TextView(HomeActivity.this);
            textView.setText("Error while loading Native Ad");
            parent.addView(textView);
        }
    };

    /**
     * copyKey holds the last intent extra key onCreate read; copyValue is the link passed to
     * download screens as "CopyIntent".
     */
    String copyKey = "";
    String copyValue = "";
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the self reference and clipboard handle each time the screen comes back to the
        // front.
        homeActivity = this;
        manager = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the clipboard listener so copies made after this screen is gone no longer
        // build notifications.
        if (manager != null) {
            manager.removePrimaryClipChangedListener(copyTxtListener);
        }
        super.onDestroy();
    }

    /**
     * Collects every URL-like run in the text, in order of appearance; an input with none gives an
     * empty list.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();
        // A match needs one listed scheme, a colon, one or more "//" or "\\" groups, and then a
        // run of allowed characters; a space ends the run.
        String regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        while (m.find()) {
            result.add(input.substring(m.start(0), m.end(0)));
        }
        return result;
    }

    /**
     * Routes pasted or shared text to a download screen by the first marker found in it, with the
     * same request codes that onClick uses.
     */
    private void callText(String data) {
        try {
            // The "likee" marker is tested first, so text holding it and another site marker goes
            // down this branch.
            if (data.contains("likee")) {
                // Only this branch trims copyValue to the first URL; text with no URL makes get(0)
                // throw, the catch takes it, and nothing opens.
                copyValue = extractUrls(data).get(0);
                Log.d("LIKEEEEE MAIN", copyValue);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(100);
                } else {
                    goLikeeActivity();
                }
            } else if (data.contains("instagram.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(101);
                } else {
                    goInstuActivity();
                }

            } else if (data.contains("facebook.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(104);
                } else {
                    goFacebookActivity();
                }

            } else if (data.contains("tiktok.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(103);
                } else {
                    goTikTokActivity();
                }

            } else if (data.contains("twitter.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(106);
                } else {
                    goTwitterActivity();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // On Android 6 and later each tile goes through checkPermissions with its request code; on
        // older versions install-time permissions apply and the screen opens at once.
        switch (v.getId()) {
            case R.id.rvInsta:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(101);
                } else {
                    goInstuActivity();
                }
                break;
            case R.id.rvWhatsApp:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(102);
                } else {
                    goWhatsappActivity();
                }
                break;
            case R.id.rvTikTok:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(103);
                } else {
                    goTikTokActivity();
                }
                break;
            case R.id.rvFB:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(104);
                } else {
                    goFacebookActivity();
                }
                break;
            case R.id.rvGallery:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(105);
                } else {
                    goGalleryActivity();
                }
                break;
            case R.id.rvLikee:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(100);
                } else {
                    goLikeeActivity();
                }
                break;

            case R.id.rvTwitter:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(106);
                } else {
                    goTwitterActivity();
                }
                break;
        }
    }



    /**
     * Opens the Likee download screen after an interstitial, passing copyValue as it stands when
     * the ad callback runs, not when the tap happened.
     */
    public void goLikeeActivity() {
        if (Utils.isadd.equalsIgnoreCase("startapp")) {
            // Both adHidden and adNotDisplayed start the screen, so the user moves on whether or
            // not the StartApp ad is shown.
            startAppAd.showAd(new AdDisplayListener() {
                public void adHidden(Ad ad) {

                    Intent i = new Intent(homeActivity, VideoLikeeDownloa.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                public void adDisplayed(Ad ad) {
                }

                public void adNotDisplayed(Ad ad) {
                    Intent i = new Intent(homeActivity, VideoLikeeDownloa.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                public void adClicked(Ad ad) {
                }
            });
        } else {
            // The screen starts on either onAdClosed or onAdFailed, so a failed load does not
            // block navigation; this path uses adinter1.
            Utils.GoToNextActivity(this, adinter1, new OnInterstitialAdLoaded() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(homeActivity, VideoLikeeDownloa.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(homeActivity, VideoLikeeDownloa.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }
            });
        }
    }

    /**
     * Same flow as goLikeeActivity, opening VideoInstaDownload with copyValue; the non-StartApp
     * path uses adinter2.
     */
    public void goInstuActivity() {
        if (Utils.isadd.equalsIgnoreCase("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                public void adHidden(Ad ad) {

                    Intent i = new Intent(homeActivity, VideoInstaDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                public void adDisplayed(Ad ad) {
                }

                public void adNotDisplayed(Ad ad) {
                    Intent i = new Intent(homeActivity, VideoInstaDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                public void adClicked(Ad ad) {
                }
            });
        } else {
            Utils.GoToNextActivity(this, adinter2, new OnInterstitialAdLoaded() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(homeActivity, VideoInstaDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(homeActivity, VideoInstaDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }
            });
        }

    }

    /**
     * Same ad flow, but VideoWhatsappDownload is started with no "CopyIntent" extra; the
     * non-StartApp path uses adinter3.
     */
    public void goWhatsappActivity() {
        if (Utils.isadd.equalsIgnoreCase("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                public void adHidden(Ad ad) {

                    startActivity(new Intent(homeActivity, VideoWhatsappDownload.class));
                }

                public void adDisplayed(Ad ad) {
                }

                public void adNotDisplayed(Ad ad) {
                    startActivity(new Intent(homeActivity, VideoWhatsappDownload.class));
                }

                public void adClicked(Ad ad) {
                }
            });
        } else {
            Utils.GoToNextActivity(this, adinter3, new OnInterstitialAdLoaded() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(homeActivity, VideoWhatsappDownload.class));
                }

                @Override
                public void onAdFailed() {
                    startActivity(new Intent(homeActivity, VideoWhatsappDownload.class));
                }
            });
        }
    }

    /**
     * Same flow, opening VideoTiktokDownload with copyValue; like the Likee and Twitter paths it
     * uses adinter1.
     */
    public void goTikTokActivity() {
        if (Utils.isadd.equalsIgnoreCase("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                public void adHidden(Ad ad) {

                    Intent i = new Intent(homeActivity, VideoTiktokDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                public void adDisplayed(Ad ad) {
                }

                public void adNotDisplayed(Ad ad) {
                    Intent i = new Intent(homeActivity, VideoTiktokDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                public void adClicked(Ad ad) {
                }
            });
        } else {
            Utils.GoToNextActivity(this, adinter1, new OnInterstitialAdLoaded() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(homeActivity, VideoTiktokDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(homeActivity, VideoTiktokDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }
            });
        }

    }

    /**
     * Same flow, opening VideoFbDownload with copyValue; this is the only path that uses adinter4.
     */
    public void goFacebookActivity() {

        if (Utils.isadd.equalsIgnoreCase("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                public void adHidden(Ad ad) {

                    Intent i = new Intent(homeActivity, VideoFbDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                public void adDisplayed(Ad ad) {
                }

                public void adNotDisplayed(Ad ad) {
                    Intent i = new Intent(homeActivity, VideoFbDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                public void adClicked(Ad ad) {
                }
            });
        } else {
            Utils.GoToNextActivity(this, adinter4, new OnInterstitialAdLoaded() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(homeActivity, VideoFbDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(homeActivity, VideoFbDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }
            });
        }

    }

    /**
     * Same flow, opening VideoTwitterDownload with copyValue through adinter1.
     */
    public void goTwitterActivity() {
        if (Utils.isadd.equalsIgnoreCase("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                public void adHidden(Ad ad) {

                    Intent i = new Intent(homeActivity, VideoTwitterDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                public void adDisplayed(Ad ad) {
                }

                public void adNotDisplayed(Ad ad) {
                    Intent i = new Intent(homeActivity, VideoTwitterDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                public void adClicked(Ad ad) {
                }
            });
        } else {
            Utils.GoToNextActivity(this, adinter1, new OnInterstitialAdLoaded() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(homeActivity, VideoTwitterDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }

                @Override
                public void onAdFailed() {
                    Intent i = new Intent(homeActivity, VideoTwitterDownload.class);
                    i.putExtra("CopyIntent", copyValue);
                    startActivity(i);
                }
            });
        }

    }

    /**
     * Same ad flow, opening GalleryVideo with no extra; the non-StartApp path shares adinter2 with
     * the Instagram path.
     */
    public void goGalleryActivity() {
        if (Utils.isadd.equalsIgnoreCase("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                public void adHidden(Ad ad) {

                    startActivity(new Intent(homeActivity, GalleryVideo.class));
                }

                public void adDisplayed(Ad ad) {
                }

                public void adNotDisplayed(Ad ad) {
                    startActivity(new Intent(homeActivity, GalleryVideo.class));
                }

                public void adClicked(Ad ad) {
                }
            });
        } else {
            Utils.GoToNextActivity(this, adinter2, new OnInterstitialAdLoaded() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(homeActivity, GalleryVideo.class));
                }

                @Override
                public void onAdFailed() {
                    startActivity(new Intent(homeActivity, GalleryVideo.class));
                }
            });
        }
    }

    /**
     * Posts a heads-up notification for copied text that names a supported site; tapping it
     * reopens this activity with the text.
     */
    public void showNotification(String Nvalue) {
        // Text with none of the five markers leaves the empty branch and posts nothing; the
        // markers are the same ones callText checks.
        if (!Nvalue.contains("instagram.com") && !Nvalue.contains("facebook.com") && !Nvalue.contains("tiktok.com") && !Nvalue.contains("twitter.com") && !Nvalue.contains("likee")) {

        } else {
            Intent intent = new Intent(homeActivity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // On relaunch onCreate keeps this link in copyValue, as it does a shared EXTRA_TEXT.
            intent.putExtra("Notification", Nvalue);
            // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent once.
            // FLAG_UPDATE_CURRENT puts the newest link into one that is still unsent.
            PendingIntent pendingIntent = PendingIntent.getActivity(homeActivity, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) homeActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The app name serves as channel id and name; creating a channel whose id already
                // exists does not add a second one, so calling this on every copy is harmless.
                NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Auto-cancel removes the notification once tapped, and the full-screen intent with
            // high priority makes it pop up over other apps.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(homeActivity, getResources().getString(R.string.app_name)).setAutoCancel(true).setSmallIcon(R.mipmap.icon128).setColor(getResources().getColor(R.color.black)).setLargeIcon(BitmapFactory.decodeResource(homeActivity.getResources(), R.mipmap.icon128)).setDefaults(NotificationCompat.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_HIGH).setContentTitle("Copied text").setContentText(Nvalue).setChannelId(getResources().getString(R.string.app_name)).setFullScreenIntent(pendingIntent, true);
            // Fixed id 1 means each new copy replaces the previous notification instead of
            // stacking a new one.
            notificationManager.notify(1, notificationBuilder.build());
        }

    }

    /**
     * Returns true and opens the screen for requestCode at once when all storage permissions are
     * held; otherwise it requests the missing ones and returns false, and
     * onRequestPermissionsResult takes over.
     */
    private boolean checkPermissions(int requestCode) {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(homeActivity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(homeActivity,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
            return false;
        } else {
            // Code 0, used by onCreate, matches no branch, so with permissions already granted
            // that call does nothing.
            if (requestCode == 100) {
                goLikeeActivity();
            } else if (requestCode == 101) {
                goInstuActivity();
            } else if (requestCode == 102) {
                goWhatsappActivity();
            } else if (requestCode == 103) {
                goTikTokActivity();
            } else if (requestCode == 104) {
                goFacebookActivity();
            } else if (requestCode == 105) {
                goGalleryActivity();
            } else if (requestCode == 106) {
                goTwitterActivity();
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 100) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goLikeeActivity();
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goInstuActivity();
            }
        } else if (requestCode == 102) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goWhatsappActivity();
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goTikTokActivity();
            }
        } else if (requestCode == 104) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goFacebookActivity();
            }
        } else if (requestCode == 105) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goGalleryActivity();
            }
        } else if (requestCode == 106) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goTwitterActivity();
            }
        }
    }

    /**
     * When Utils.last_page is set, ExitAct is started on top without finishing this screen;
     * otherwise back simply finishes.
     */
    public void onBackPressed() {
        if (Utils.last_page) {
            startActivity(new Intent(this, ExitAct.class));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "admob" or "facebook" is treated as StartApp, whose SDK starts only
        // while Utils.first_page is false; errors from init or splash are dropped.
        if (Utils.isadd.equalsIgnoreCase("admob")) {
            adinter1 = Utils.ad_inter1;
            adinter2 = Utils.ad_inter2;
            adinter3 = Utils.ad_inter3;
            adinter4 = Utils.ad_inter4;
        } else if (Utils.isadd.equalsIgnoreCase("facebook")) {
            adinter1 = Utils.fb_inter1;
            adinter2 = Utils.fb_inter2;
            adinter3 = Utils.fb_inter3;
            adinter4 = Utils.fb_inter4;
        } else {
            if (!Utils.first_page) {
                try {
                    StartAppSDK.init(this, Utils.startappId, new SDKAdPreferences().setAge(35).setGender(SDKAdPreferences.Gender.MALE), true);
                    StartAppAd.showSplash(this, savedInstanceState, new SplashConfig());
                } catch (Exception e) {
                }
            }

        }

        menuAppBinding = DataBindingUtil.setContentView(this, R.layout.menu_app);
        homeActivity = this;
        progressBar = Showing.getInstance();

        // The notice dialog shows until its OK button stores "pop" as "1"; getpreferences returns
        // "0" for a missing key, so a fresh install sees it.
        if (getpreferences("pop").equalsIgnoreCase("1")) {
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back or an outside tap cannot close it; only OK dismisses it and
            // saves the flag.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.pop_restrictes);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
            TextView ok = dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SavePreferences("pop", "1");
                    dialog.dismiss();
                }
            });
        }

        manager = ((ClipboardManager) homeActivity.getSystemService(CLIPBOARD_SERVICE));
        // Every extra key goes through callText. Only EXTRA_TEXT and a notification's link keep the
        // full text in copyValue; any other key clears it first. An extra that is not a String
        // yields null, which callText swallows.
        if (getIntent().getExtras() != null) {
            // Each extra starts its own callText, so an intent with several site texts can start
            // several navigations one after another.
            Iterator<String> it = getIntent().getExtras().keySet().iterator();
            while (it.hasNext()) {
                copyKey = it.next();
                String extraValue = getIntent().getExtras().getString(copyKey);
                if (copyKey.equals(Intent.EXTRA_TEXT) || copyKey.equals("Notification")) {
                    copyValue = extraValue;
                    callText(extraValue);
                } else {
                    copyValue = "";
                    callText(extraValue);
                }
            }
        }

        if (manager != null) {
            // Fires for every clipboard change until onDestroy removes it. An empty clip or a
            // non-text item throws on getItemAt(0) or getText(), and the catch drops it.
            manager.addPrimaryClipChangedListener(copyTxtListener = new CopyTxtListener() {
                @Override
                public void onPrimaryClipChanged() {
                    try {
                        homeActivity.showNotification(homeActivity.manager.getPrimaryClip().getItemAt(0).getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Asks for storage at start-up with code 0, so granting it here opens no screen.
                checkPermissions(0);
            }
        }

        // All seven tiles share this activity as listener; onClick tells them apart by view id.
        menuAppBinding.rvLikee.setOnClickListener(this);
        menuAppBinding.rvInsta.setOnClickListener(this);
        menuAppBinding.rvWhatsApp.setOnClickListener(this);
        menuAppBinding.rvTikTok.setOnClickListener(this);
        menuAppBinding.rvFB.setOnClickListener(this);
        menuAppBinding.rvTwitter.setOnClickListener(this);
        menuAppBinding.rvGallery.setOnClickListener(this);

        // Runs on every creation of this screen, before any download screen can open.
        Utils.createFileFolder();
        linear = findViewById(R.id.linear);
        // Native ads load only when Utils.isshow is set; admob and facebook fill R.id.ad_native,
        // while StartApp fills R.id.linear through nativeAdListener.
        if (Utils.isshow) {
            if (Utils.isadd.equalsIgnoreCase("admob")) {
                FrameLayout fl_adplaceholder = findViewById(R.id.ad_native);
                DesingAdmobTemplte.Admobnative1(this, fl_adplaceholder, Utils.ad_native1);
            } else if (Utils.isadd.equalsIgnoreCase("facebook")) {
                FrameLayout fl_adplaceholder = findViewById(R.id.ad_native);
                Utils.DisplayAMNative(this, fl_adplaceholder,
                        Utils.fbnative1);
            } else {
                // Requests five ads with bitmaps fetched by the SDK, so nativeAdListener can set
                // the images without loading them itself.
                startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(5)


                                .setAutoBitmapDownload(true)

                                .setPrimaryImageSize(2)

                        , nativeAdListener);


            }
        }
    }


    /**
     * Writes to the private "pref" file with commit(), which writes at once on the calling thread,
     * so the flag is saved before the dialog closes.
     */
    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences = HomeActivity.this.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Reads from the same "pref" file as SavePreferences, giving "0" for any key never saved.
     */
    private String getpreferences(String key) {
        SharedPreferences sharedPreferences = HomeActivity.this.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "0");
    }
}
