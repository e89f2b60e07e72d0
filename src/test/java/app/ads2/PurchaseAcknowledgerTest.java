/*
 * Tests the PurchaseAcknowledger held in a BillingManager's listener field, with the manager's
 * activity, context and preferences filled by hand. The first test passes result codes and checks
 * the toast and the Purchased flag after each. The second connects a b_2 client with a listener
 * that does nothing, hands over an unacknowledged purchase, and expects its token in the client's
 * acknowledged set and Purchased stored.
 */
package app.ads2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import app.billing.BillingManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.example.eaglegallery.ads.App;
import com.example.eaglegallery.session.SharePrefs;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PurchaseAcknowledgerTest {

    /**
     * The fields are set directly because the manager is not created through any activity here;
     * both tests use the listener it holds.
     */
    private static BillingManager manager(Activity activity) {
        BillingManager manager = new BillingManager();
        manager.activity = activity;
        manager.context = activity;
        manager.sharePrefs = new SharePrefs(activity);
        return manager;
    }

    @Test
    public void responseCodesSetPurchasedOnlyWhenOwned() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("EagleGallery", 0);
        PurchaseAcknowledger acknowledger = (PurchaseAcknowledger) manager(activity).listener;

        String[] messages = {"User Cancelled", "Billing unavailable", "Item not owned", "Service Disconnected",
                "Service timeout", "Service unavailable"};
        // Codes pair by index with the messages above; none of them may set Purchased.
        int[] codes = {1, 3, 8, -1, -3, 2};
        for (int i = 0; i < codes.length; i++) {
            acknowledger.a(new Y4.a_2(codes[i], ""));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertFalse(prefs.getBoolean("Purchased", false));
        }
        // The reset ensures the null check below proves that code 4 shows no toast, rather than
        // finding one left from the loop.
        ShadowToast.reset();
        acknowledger.a(new Y4.a_2(4, ""));
        assertNull(ShadowToast.getLatestToast());

        // Code 7 runs last because it is the only code here expected to set Purchased, which is
        // never cleared; the loop's false checks would fail after it.
        acknowledger.a(new Y4.a_2(7, ""));
        assertEquals("Already owned", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("Purchased", false));
    }

    @Test
    public void unacknowledgedPurchaseIsAcknowledgedAndStored() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager manager = manager(activity);
        b_2 client = new b_2(new billing.BillingOptions(24), activity, (PurchaseAcknowledger) manager.listener);
        manager.billingClient = client;
        // The listener's two callbacks are empty, and the idle runs whatever the call posted to
        // the main looper before the purchase is passed in.
        client.e(new WaitForConnection());
        shadowOf(getMainLooper()).idle();

        // The token "t1" is the value the assertion below looks for in client.acknowledged.
        Purchase purchase = new Purchase("{\"purchaseToken\":\"t1\",\"acknowledged\":false,\"purchaseState\":1}");
        ((PurchaseAcknowledger) manager.listener).d(new Y4.a_2(0, ""), Collections.singletonList(purchase));
        shadowOf(getMainLooper()).idle();

        assertTrue(client.acknowledged.contains("t1"));
        assertTrue(activity.getSharedPreferences("EagleGallery", 0).getBoolean("Purchased", false));
    }

    /** A connection listener that only waits for the connection. */
    private static final class WaitForConnection implements com.android.billingclient.api.c_2 {
        @Override
        public void j(Y4.a_2 result) {
        }

        @Override
        public void o() {
        }
    }
}
