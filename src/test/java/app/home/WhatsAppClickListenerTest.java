package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;
import com.example.eaglegallery.ui.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppClickListenerTest {
    static HomeFragment home(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no Photos tab");
    }

    /** Taps the Photos tab's WhatsApp card, then the given choice of its dialog. */
    static void choose(HomeFragment home, int choice) {
        home.getView().findViewById(R.id.statusWhatsApp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStatusCardSaysSoWhenNeitherWhatsAppIsInstalled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = home(activity);

        choose(home, R.id.btnSelectWhatsApp);
        assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());
        choose(home, R.id.btnSelectWhatsAppBusiness);
        assertEquals("Whatsapp Business is not installed", ShadowToast.getTextOfLatestToast());
    }
}
