package com.example.eaglegallery.ui.activities.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.vault.ImageEntity;
import effects.BaseEffect;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    @Before
    public void freshDatabase() throws ReflectiveOperationException {
        new VaultActivityTest().freshDatabase();
    }

    @Test
    public void roomOpensTheDecompiledImplAndStoresImagesOffTheMainThreadOnly() throws Exception {
        AppDatabase database = BaseEffect.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(database instanceof AppDatabase_Impl);
        ImageEntity image = new ImageEntity(0L, "a.png", new byte[]{1, 2, 3});

        try {
            database.imageDao().insertAll(Arrays.asList(image));
            throw new AssertionError("inserted on the main thread");
        } catch (IllegalStateException expected) {
        }

        Future<Integer> rows = Executors.newSingleThreadExecutor().submit(() -> {
            database.imageDao().insertAll(Arrays.asList(image, new ImageEntity(0L, "b.png", new byte[]{4})));
            try (Cursor cursor = database.query("SELECT id, name FROM images ORDER BY id", null)) {
                cursor.moveToLast();
                assertEquals("b.png", cursor.getString(1));
                assertEquals(2, cursor.getLong(0));
                int count = cursor.getCount();
                database.clearAllTables();
                return count;
            }
        });
        assertEquals(2, (int) rows.get());
    }
}
