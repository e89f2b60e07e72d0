/*
 * Tests MenuActivity's buttons and its back handling. click builds a fresh menu for each call,
 * asserts that the click finished it and returns the intent it started; the two MainActivity
 * buttons differ only in the "index" extra.
 */
package com.example.eaglegallery.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ads.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MenuActivityTest {

    /**
     * Each call builds its own activity, so the two clicks in one test never share a menu.
     */
    private static Intent click(int id) {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(id).performClick();
        assertTrue(menu.isFinishing());
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void galleryAndToolsOpenTheirPagesOfTheGallery() {
        Intent gallery = click(R.id.btnGallery);
        assertEquals(MainActivity.class.getName(), gallery.getComponent().getClassName());
        // A default of -1 makes a missing "index" extra fail the assertion instead of reading as
        // page 0.
        assertEquals(0, gallery.getIntExtra("index", -1));
        Intent tools = click(R.id.btnTools);
        assertEquals(MainActivity.class.getName(), tools.getComponent().getClassName());
        assertEquals(2, tools.getIntExtra("index", -1));
    }

    @Test
    public void backTwiceExits() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        // The first press only shows the toast; the second must call System.exit(0), which
        // ExitTrap turns into the returned status, and leave the menu finishing.
        menu.onBackPressed();
        assertEquals("Click again to exit", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ExitTrap.statusOfExitIn(menu::onBackPressed));
        assertTrue(menu.isFinishing());
    }
}
