package com.example.eaglegallery.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.example.eaglegallery.FakeMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        FakeMediaStore.install();
    }

    private MainActivity start(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", index);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void indexPicksThePageAndTabsSwitchWithTheirHighlight() {
        MainActivity activity = start(2);
        assertEquals(2, activity.viewPager.getCurrentItem());

        activity.tabPhotos.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(Color.WHITE, activity.tabPhotos.getCurrentTextColor());
        assertEquals(Color.BLACK, activity.tabAlbum.getCurrentTextColor());

        activity.tabAlbum.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(Color.WHITE, activity.tabAlbum.getCurrentTextColor());

        activity.tabTools.performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(Color.WHITE, activity.tabTools.getCurrentTextColor());
    }
}
