/*
 * Builds the pricing dialog with a monthly price stored in the EagleGallery preferences. It checks
 * the three price texts and that lifetime starts selected. It then taps each plan card and the
 * purchase button in turn, expecting "No product found" every time and Purchased to stay false.
 */
package app.ads2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ads.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PricingDialogTest {

    @Test
    public void showsThePlansAndEveryPlanEndsUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The price is written before the dialog is constructed, because its text is checked right
        // after the constructor returns.
        activity.getSharedPreferences("EagleGallery", 0).edit()
                .putString("IN_APP_MONTHLY_PRICE_CONSOLE", "$3.49").commit();

        PricingDialog pricing = new PricingDialog(activity, activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("$3.49 / month", pricing.monthlyPrice.getText().toString());
        assertEquals("$14.99 / year", pricing.yearlyPrice.getText().toString());
        assertEquals("$19.99 / lifetime", pricing.lifetimePrice.getText().toString());
        assertTrue(pricing.lifetimeSelected);

        // The order is lifetime, monthly, yearly, so the last tap leaves yearly selected. The
        // checks after the loop show that choosing one plan clears the other two.
        int[] plans = {R.id.lifetimeCard, R.id.monthlyCard, R.id.yearlyCard};
        for (int plan : plans) {
            // Resetting the toasts makes each check see only the toast from this round's purchase.
            ShadowToast.reset();
            dialog.findViewById(plan).performClick();
            dialog.findViewById(R.id.purchaseBtn).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("No product found", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(pricing.yearlySelected);
        assertFalse(pricing.monthlySelected || pricing.lifetimeSelected);
        assertFalse(activity.getSharedPreferences("EagleGallery", 0).getBoolean("Purchased", false));
    }
}
