/*
 * Robolectric tests that check HomeActivity from the outside. They cover storage requests and the
 * downloads folder, the one-time notice dialog and routing from tiles to screens. They also cover
 * routing of shared or copied text by the first site marker found, the clipboard notification, the
 * native ad area and the interstitial path for admob and facebook. The last cases are back
 * handling and URL extraction. Static state in Utils and in the StartApp native fill outlives each
 * test, so it is reset before every test. The started helper skips permission intents to reach the
 * next real screen.
 */
package renlelix.allsocialmedia.videodinestudio.AllMainPages;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import renlelix.allsocialmedia.videodinestudio.AllDataUtils.Utils;
import renlelix.allsocialmedia.videodinestudio.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Utils fields and the StartApp fill are static and survive from one test to the next. Each
     * test therefore starts with the startapp network, last_page on and no native ads.
     */
    @Before
    public void defaults() {
        Utils.isadd = "startapp";
        Utils.last_page = true;
        // Called with no arguments, this empties the fill, so every native load fails unless a
        // test fills it again.
        StartAppNativeAd.fillForTest();
    }

    private HomeActivity launch(Intent intent) {
        // setup drives create, start, resume and visible, so onCreate work such as the storage
        // request has already run when this returns.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Granting both storage permissions ahead of time lets tiles open their screens without asking
     * first.
     */
    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static Intent share(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    /** The next screen the activity started, skipping the permission request's own intent. */
    private static Intent started(Activity activity) {
        Intent intent;
        // A permission request is recorded as a started intent with no component, so the loop
        // skips past it. A null result means no screen was started.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static void assertOpened(Intent started, Class<?> screen, String copyIntent) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Link screens get CopyIntent: an empty string from a tile, or the link from shared text.
        // Other screens get no extra, so the expected value is null.
        assertEquals(copyIntent, started.getStringExtra("CopyIntent"));
    }

    @Test
    public void startAsksForStorageMakesFolderAndShowsNoticeUntilOk() {
        // First launch without storage: it asks with request code 0 and opens nothing, yet the
        // downloads folder already exists.
        HomeActivity home = launch(null);
        assertEquals(0, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(started(home));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader").isDirectory());

        // Second launch: the notice shows and ignores back. It closes only through OK, which
        // stores pop=1 in the preferences named pref.
        ShadowDialog.reset();
        launch(null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.onBackPressed();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.ok).performClick();
        assertFalse(notice.isShowing());
        assertEquals("1", app.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("pop", null));

        // Third launch: with pop=1 stored, no notice appears.
        ShadowDialog.reset();
        launch(null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachTileOpensItsScreenWithStorageGranted() {
        grantStorage();
        HomeActivity home = launch(null);
        // tiles[i] and screens[i] are paired by index, so both arrays must keep the same order.
        int[] tiles = {R.id.rvLikee, R.id.rvInsta, R.id.rvWhatsApp, R.id.rvTikTok, R.id.rvFB, R.id.rvTwitter, R.id.rvGallery};
        Class<?>[] screens = {VideoLikeeDownloa.class, VideoInstaDownload.class, VideoWhatsappDownload.class,
                VideoTiktokDownload.class, VideoFbDownload.class, VideoTwitterDownload.class, GalleryVideo.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // WhatsApp and gallery screens expect no extra; the other screens expect "" when
            // opened from a tile.
            boolean linkScreen = screens[i] != VideoWhatsappDownload.class && screens[i] != GalleryVideo.class;
            assertOpened(started(home), screens[i], linkScreen ? "" : null);
        }
    }

    @Test
    public void tileAsksForStorageAndOpensOnlyWhenGranted() {
        // Without storage, a tile asks with request code 101 and opens nothing until a result
        // grants it; a denial still opens nothing.
        HomeActivity home = launch(null);
        home.findViewById(R.id.rvInsta).performClick();
        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertNull(started(home));

        // Both permissions are answered together, one result per requested permission.
        home.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertNull(started(home));
        home.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertOpened(started(home), VideoInstaDownload.class, "");
    }

    @Test
    public void sharedTextIsRoutedByItsFirstMarker() {
        grantStorage();
        // The Likee marker comes before the Instagram one in the text, so the Likee screen wins
        // and receives only the extracted URL.
        assertOpened(started(launch(share("Watch https://likee.video/v/abc on instagram.com"))),
                VideoLikeeDownloa.class, "https://likee.video/v/abc");
        String instagram = "https://www.instagram.com/p/xyz/ seen on facebook.com";
        // For Instagram the whole shared text is passed on, not only its URL.
        assertOpened(started(launch(share(instagram))), VideoInstaDownload.class, instagram);
        // A marker with no URL, or text with neither a marker nor a URL, starts nothing.
        assertNull(started(launch(share("likee without a link"))));
        assertNull(started(launch(share("no link here"))));
    }

    @Test
    public void copiedLinkPostsNotificationWhoseTapRoutesIt() throws Exception {
        grantStorage();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The clipboard listener lives only while a HomeActivity exists. This instance is
        // destroyed at once, so the copy just after it posts nothing.
        Robolectric.buildActivity(HomeActivity.class).setup().destroy();
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "https://www.instagram.com/p/xyz/"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        launch(null);
        // Plain words with no link post nothing either.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "just words"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // Text holding a link posts notification id 1, titled Copied text, on a channel named
        // after the app.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "see https://likee.video/v/abc"));
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Copied text", shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.app_name), notifications.getNotificationChannel(notification.getChannelId()).getName());

        // Sending the full-screen intent relaunches HomeActivity. The relaunched activity routes
        // the copied text like a share, so the Likee screen gets only the URL.
        notification.fullScreenIntent.send();
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), relaunch.getComponent().getClassName());
        assertOpened(started(launch(relaunch)), VideoLikeeDownloa.class, "https://likee.video/v/abc");

        // Two copies in a row reuse id 1, and a tap then carries the later copy, /p/two/.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "https://www.instagram.com/p/one/"));
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "https://www.instagram.com/p/two/"));
        shadowOf(notifications).getNotification(1).fullScreenIntent.send();
        assertOpened(started(launch(shadowOf(app).getNextStartedActivity())), VideoInstaDownload.class, "https://www.instagram.com/p/two/");
    }

    @Test
    public void nativeAdAreaShowsErrorLineOrStartAppCard() {
        // With an empty fill, the area shows one error line instead of a card.
        LinearLayout linear = launch(null).findViewById(R.id.linear);
        assertEquals("Error while loading Native Ad", ((TextView) linear.getChildAt(0)).getText().toString());

        final Bitmap image = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // With one ad filled, the card shows the prefixed title and the rating text 4.5, while the
        // rating bar reads 4.
        StartAppNativeAd.fillForTest(new NativeAdDetails() {
            public String getTitle() { return "Clips"; }
            public float getRating() { return 4.5f; }
            public Bitmap getImageBitmap() { return image; }
            public Bitmap getSecondaryImageBitmap() { return image; }
            public void registerViewForInteraction(View view) { }
        });
        View card = ((LinearLayout) launch(null).findViewById(R.id.linear)).getChildAt(0);
        assertEquals("Title: Clips", ((TextView) card.findViewById(R.id.texttitle)).getText().toString());
        assertEquals("4.5", ((TextView) card.findViewById(R.id.textrating)).getText().toString());
        assertEquals(4f, ((RatingBar) card.findViewById(R.id.ratingBar)).getRating(), 0f);
    }

    @Test
    public void tileOpensItsScreenOnceTheChosenNetworksAdFails() throws Exception {
        grantStorage();
        // For each network, HomeActivity picks that network's fourth interstitial id. When that ad
        // fails, the tile still opens its screen.
        for (String network : Arrays.asList("admob", "facebook")) {
            Utils.isadd = network;
            HomeActivity home = launch(null);
            assertEquals(network.equals("admob") ? Utils.ad_inter4 : Utils.fb_inter4, home.adinter4);
            home.findViewById(R.id.rvFB).performClick();
            Intent opened = null;
            // The ad SDKs fail asynchronously, so the test polls up to 150 rounds. Each round
            // advances the main looper by one second of fake time and gives other threads 20 ms of
            // real time, stopping once a screen starts.
            for (int step = 0; step < 150 && opened == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(20);
                opened = started(home);
            }
            assertOpened(opened, VideoFbDownload.class, "");
        }
    }

    @Test
    public void backOpensExitScreenOnLastPageElseFinishes() {
        // With last_page true, back opens ExitAct; after it is set to false, back finishes the
        // activity instead.
        HomeActivity home = launch(null);
        home.onBackPressed();
        assertEquals(ExitAct.class.getName(), started(home).getComponent().getClassName());
        Utils.last_page = false;
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void extractUrlsFindsEveryUrlInText() {
        // extractUrls keeps query strings and returns URLs in the order they appear in the text.
        assertEquals(Arrays.asList("https://a.com/x?y=1", "http://b.org"),
                HomeActivity.extractUrls("see https://a.com/x?y=1 and http://b.org now"));
        // Text with no URL gives an empty list, not null.
        assertEquals(Collections.emptyList(), HomeActivity.extractUrls("no link"));
    }
}
