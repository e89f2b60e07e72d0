/*
 * Tapping the photos card on the vault home screen must start PhotosVaultActivity by explicit
 * component, and building that activity from the captured intent makes the test fail if it throws
 * while starting up.
 */
package com.example.eaglegallery.ui.activities.vault;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.eaglegallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VaultHomeActivityTest {
    @Test
    public void thePhotosCardOpensThePhotosVault() {
        VaultHomeActivity home = Robolectric.buildActivity(VaultHomeActivity.class).setup().get();
        home.findViewById(R.id.cvPhotos).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotosVaultActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(PhotosVaultActivity.class, started).setup();
    }
}
