/*
 * Runs the ad code under App when no ad is returned. With nothing loaded, the banner and native
 * containers stay empty, the native label becomes visible and the queue stays null. A stored
 * Purchased flag hides the containers. An app-open load that gets no ad leaves appOpenAd null and
 * turns both static switches off.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ads.App;
import com.example.eaglegallery.ads.AppOpenManager;
import com.example.eaglegallery.session.SharePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AdControllerTest {

    @Test
    public void noFillLeavesTheScreensAsTheyAreAndShowsTheNativeLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController ads = new AdController(activity, activity);
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout collapsible = new FrameLayout(activity);
        FrameLayout nativeFrame = new FrameLayout(activity);
        TextView label = new TextView(activity);
        // The label starts GONE, so the later VISIBLE check shows that the no-fill path switched
        // it on.
        label.setVisibility(View.GONE);

        ads.loadBanner(banner);
        ads.loadCollapsibleBannerAt(collapsible, true);
        ads.loadNativeAd(nativeFrame, label, R.layout.ad_unified_1);
        ads.showInterstitial(true);
        // Runs the callbacks posted to the main looper, so load results arrive before
        // showBannerOnUiThread and before the assertions read the views.
        shadowOf(getMainLooper()).idle();
        ads.showBannerOnUiThread();

        assertEquals(0, banner.getChildCount());
        assertEquals(0, collapsible.getChildCount());
        assertEquals(0, nativeFrame.getChildCount());
        assertEquals(View.VISIBLE, label.getVisibility());
        // A null queue means nothing was kept for later display after the failed loads and the
        // interstitial request.
        assertNull(ads.queue);
    }

    @Test
    public void purchasedHidesTheAdContainers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commit writes the flag synchronously, so it is already stored when the AdController is
        // built on the next line.
        new SharePrefs(activity).editor.putBoolean("Purchased", true).commit();
        AdController ads = new AdController(activity, activity);
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout nativeFrame = new FrameLayout(activity);

        ads.loadBanner(banner);
        ads.loadNativeAd(nativeFrame, new TextView(activity), R.layout.ad_unified_1);

        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, nativeFrame.getVisibility());
    }

    @Test
    public void appOpenNoFillTurnsTheAppOpenAdOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenManager manager = new AppOpenManager();
        // The manager is built by hand and its application and preferences are set directly,
        // because no lifecycle call fills them here.
        manager.app = (App) activity.getApplication();
        manager.sessionManager = new SharePrefs(activity);
        // Both static switches start true, so the asserts that they end false show that the failed
        // load turned them off.
        AppOpenManager.adsEnabled = true;
        AppOpenManager.appOpenAdEnabled = true;

        manager.loadAd();
        shadowOf(getMainLooper()).idle();

        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.adsEnabled);
        assertFalse(AppOpenManager.appOpenAdEnabled);
    }
}
