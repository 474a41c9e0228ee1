/*
 * Runs the app inside Robolectric from a plain main method and prints what a user would see. main
 * runs the single JUnit method launch through JUnitCore, prints any failure traces and exits with
 * 0 or 1. launch resolves the target activity from the manifest and drives it to resumed. It then
 * answers the permission requests that PermissionDialogs recorded, optionally taps a view and
 * drains the main looper. Last it prints the notice dialog if one is showing, the home view tree
 * and each screen that was started.
 */
package renlelix.allsocialmedia.videodinestudio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here; not a test. It launches the activity that the
 * manifest gives for the launcher intent, or for text/plain shared with -Dshare=TEXT, allows the
 * storage request as a user would, taps the tile given with -Dtap=ID and prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppLauncher.PermissionDialogs.class)
public class AppLauncher {

    public static void main(String[] args) {
        // Going through JUnitCore lets RobolectricTestRunner build the Android environment;
        // calling launch directly would leave no application to run in.
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status tells scripts whether the launch succeeded.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Android shows one permission request at a time and answers any further one at once, empty. */
    @Implements(Activity.class)
    public static class PermissionDialogs extends ShadowActivity {
        /**
         * Request codes in call order; the list is static because each activity gets its own
         * shadow instance. Index 0 is the request that a user answers.
         */
        static final List<Integer> asked = new ArrayList<>();

        @Implementation
        protected void requestPermissions(String[] permissions, int requestCode) {
            asked.add(requestCode);
            // Calling super keeps the request visible to the rest of ShadowActivity, such as
            // getLastRequestedPermission.
            super.requestPermissions(permissions, requestCode);
        }
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty share property means a normal launcher start.
        String share = System.getProperty("share", "");
        Intent intent = share.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share);
        // Limiting the query to this package and taking the first match picks the app's own
        // activity; get(0) throws if the manifest declares none.
        ResolveInfo target = app.getPackageManager().queryIntentActivities(intent.setPackage(app.getPackageName()), 0).get(0);
        // The activity class is loaded by its manifest name, so no screen is hard-coded.
        // setClassName makes the intent explicit, as a system launch would.
        Activity home = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class),
                intent.setClassName(app, target.activityInfo.name)).setup().get();

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Each request after the first is answered at once with empty arrays. For example, with
        // asked = [0, 101], code 101 gets empty arrays here and code 0 is granted below.
        for (int i = 1; i < PermissionDialogs.asked.size(); i++) {
            home.onRequestPermissionsResult(PermissionDialogs.asked.get(i), new String[0], new int[0]);
        }
        if (!PermissionDialogs.asked.isEmpty()) {
            System.out.println("Storage request answered: Allow");
            // The grant goes into the shadow first, so permission checks agree with the result
            // delivered on the next line.
            shadowOf(app).grantPermissions(storage);
            home.onRequestPermissionsResult(PermissionDialogs.asked.get(0), storage,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }
        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            System.out.println("Tapped " + tap);
            // getIdentifier turns a name such as rvInsta into its id. An unknown name gives 0, no
            // view is found and the click fails.
            home.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
        }
        // Runs posted work, such as dialogs and ad callbacks, before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog notice = ShadowDialog.getLatestDialog();
        // A dialog that exists but is no longer showing is not printed.
        if (notice != null && notice.isShowing()) {
            System.out.println("Notice:");
            print(notice.findViewById(android.R.id.content), "  ");
        }
        System.out.println("Home screen:");
        print(home.findViewById(android.R.id.content), "  ");
        // Drains every started intent; those with no component, such as permission requests, are
        // skipped.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) System.out.println("Started " + started.getComponent().getShortClassName()
                    + (started.hasExtra("CopyIntent") ? " with CopyIntent \"" + started.getStringExtra("CopyIntent") + "\"" : ""));
        }
    }

    private static void print(View view, String indent) {
        // Only positive ids are looked up, since NO_ID and 0 have no resource name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // Walks the tree depth first, indenting two more spaces per level.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
