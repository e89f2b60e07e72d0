package com.example.eaglegallery;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as the host would (with the local remove-background stand-in
 * running): the App class, then the launcher activity
 * (or the activity named by -Dstart=...), following each activity the app starts for a while.
 * Each screen's view tree is printed and a screenshot is written to target/screen-N.png.
 * -Dgrant=true grants the media permissions first, -Dmillis= and -Dscreens= set the time per screen
 * and the number of screens followed.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] args) {
        // A first argument overrides -Dstart.
        if (args.length > 0) System.setProperty("start", args[0]);
        // Exit status 0 only when launch passed.
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        String start = System.getProperty("start", "");
        // An empty or missing start property falls back to the launcher activity.
        if (start.isEmpty()) start = "com.example.eaglegallery.ui.activities.StartActivity";
        long millis = Long.parseLong(System.getProperty("millis", "3000"));
        int screens = Integer.parseInt(System.getProperty("screens", "4"));
        // the local stand-in of the remove-background service that BASE_URL points at
        try {
            // A BindException is taken to mean an earlier run still serves the port; any other
            // start failure ends the run.
            new removebg.RemoveBgServer(removebg.RemoveBgServer.DEFAULT_PORT, removebg.RemoveBgServer.DEFAULT_API_KEY).start();
        } catch (java.net.BindException e) {
            System.out.println("=== remove-bg stand-in already runs on port " + removebg.RemoveBgServer.DEFAULT_PORT);
        }
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        device(app);
        // -Dgrant=true: the media and notification permissions are granted, as after the permission screen
        if (Boolean.getBoolean("grant"))
            Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.POST_NOTIFICATIONS", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Intent intent = new Intent(app, Class.forName(start));
        // Stops after the requested number of screens, or earlier once no in-app activity was
        // started.
        for (int n = 1; n <= screens && intent != null; n++) {
            System.out.println("=== screen " + n + ": " + intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            // Advances the main looper in 100 ms steps: 3000 gives 30 steps, and 250 rounds up to
            // 3.
            for (long t = 0; t < millis; t += 100) ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            View root = activity.getWindow().getDecorView();
            print(root, "");
            shot(root, new File("target/screen-" + n + ".png"));
            // Activities started through the application are taken first, then those started by
            // this activity.
            intent = Shadows.shadowOf(app).getNextStartedActivity();
            if (intent == null) intent = Shadows.shadowOf(activity).getNextStartedActivity();
            // An intent without a component names no class to build here.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("=== next intent leaves the app: " + intent);
                intent = null;
            }
        }
    }

    /** Lays out what a device has before the app runs, which Robolectric's defaults lack. */
    static void device(Application app) {
        // the storage: one shared root that holds the public folders, on the primary volume
        File storage = Environment.getExternalStorageDirectory();
        // Public directories resolve under the same root as external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        // Registered as primary, emulated and mounted.
        Shadows.shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary", storage,
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // a device creates the manifest's providers at process start: androidx.startup's initializers run
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        // Log output goes to standard out alongside the view dumps.
        ShadowLog.stream = System.out;
    }

    static void print(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            // Ids with no resource entry name fall back to their number.
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = " #" + v.getId(); }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String vis = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight() + text + vis);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static void shot(View root, File out) throws Exception {
        // A view not yet laid out has zero size, and createBitmap rejects that, so no file is
        // written.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        out.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(out)) {
            // PNG is lossless; the quality argument is ignored for it.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("=== screenshot " + out);
    }
}
