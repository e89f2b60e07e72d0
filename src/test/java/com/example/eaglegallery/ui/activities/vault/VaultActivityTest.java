/*
 * Robolectric tests for the vault screen. Each test writes small one-colour PNG files into
 * emulated external storage and opens VaultActivity, either with an "images" list of their paths
 * or with none. It then waits through FakeMediaStore.idleUntil until the rows or the empty text
 * appear. Each stored row must carry its source file's name, and its image data must differ from
 * the file's bytes yet decrypt back to them with the helper key. The @Before hook sets
 * BaseEffect's static instance field to null, so each test builds that object afresh.
 */
package com.example.eaglegallery.ui.activities.vault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.example.eaglegallery.FakeMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.vault.ImageEntity;
import effects.BaseEffect;

@RunWith(RobolectricTestRunner.class)
public class VaultActivityTest {
    @Before
    public void freshDatabase() throws ReflectiveOperationException {
        // getDeclaredField reaches a private field, and setAccessible lets set write it; the first
        // null is the receiver, which a static field ignores.
        Field instance = BaseEffect.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Writes a 4x4 PNG filled with one ARGB colour into the Pictures folder of external storage
     * and returns the file; mkdirs covers a missing folder, and a file of the same name is
     * overwritten.
     */
    public static File png(String name, int color) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Starts the activity through its whole lifecycle, then idles until the expected rows show; 0
     * waits for the empty text to become visible instead, since a count of zero also holds before
     * loading has finished.
     */
    static VaultActivity open(Intent intent, int expected) {
        VaultActivity vault = Robolectric.buildActivity(VaultActivity.class, intent).setup().get();
        FakeMediaStore.idleUntil(() -> expected == 0 ? vault.tvEmpty.getVisibility() == View.VISIBLE : vault.adapter.getItemCount() == expected);
        return vault;
    }

    /**
     * SHA-256 turns the fixed passphrase into a 32-byte AES key; plain "AES" uses the provider's
     * default mode and padding, so no IV is given, and decryption succeeds only if the vault
     * encrypted with the same key and transformation.
     */
    static byte[] decrypt(byte[] data) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest("YOUR_SECRET_KEY".getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    /** The vault's rows: names, and the stored bytes decrypted as the vault's adapter does. */
    static void assertStored(VaultActivity vault, File... files) throws Exception {
        assertEquals(files.length, vault.adapter.getItemCount());
        List<String> names = new ArrayList<>();
        for (Object row : vault.adapter.getItems()) {
            ImageEntity image = (ImageEntity) row;
            names.add(image.getName());
            // Matches each row to the passed file of the same name; a row whose name matches none
            // leaves file null, and readAllBytes then fails the test with a NullPointerException.
            File file = null;
            for (File f : files) {
                if (f.getName().equals(image.getName())) {
                    file = f;
                }
            }
            byte[] plain = Files.readAllBytes(file.toPath());
            // Unequal bytes show the data was not stored as plain file content, and the decrypt
            // check shows it round-trips exactly.
            assertFalse(Arrays.equals(plain, image.getImageData()));
            assertArrayEquals(plain, decrypt(image.getImageData()));
        }
        assertEquals(files.length, names.size());
    }

    @Test
    public void anEmptyVaultShowsTheEmptyText() {
        VaultActivity vault = open(new Intent(), 0);
        assertEquals(View.VISIBLE, vault.tvEmpty.getVisibility());
        assertEquals(0, vault.adapter.getItemCount());
    }

    @Test
    public void imagesSentByMainActivityAreStoredEncryptedAndShownAgainOnReopening() throws Exception {
        File first = png("first.png", 0xFFE53935);
        File second = png("second.png", 0xFF1E88E5);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(first.getPath());
        paths.add(second.getPath());

        // The path list goes in under the "images" extra, so this activity starts with two files
        // to store.
        VaultActivity vault = open(new Intent().putStringArrayListExtra("images", paths), 2);
        assertStored(vault, first, second);

        // A second activity started with no extra still shows both rows, so they were kept outside
        // the first activity.
        VaultActivity reopened = open(new Intent(), 2);
        assertStored(reopened, first, second);
    }

    @Test
    public void imagesPickedInPickMediaActivityAreStored() throws Exception {
        File first = png("first.png", 0xFFE53935);
        File second = png("second.png", 0xFF1E88E5);
        PickMediaActivityTest.register(first, second);

        VaultActivity vault = open(new Intent(), 0);
        // The add button starts PickMediaActivity for a result; the test runs that activity itself
        // on the captured intent, picks every registered file, and hands the result back as
        // Android would on return.
        vault.findViewById(com.example.eaglegallery.R.id.btnAdd).performClick();
        Intent pickIntent = shadowOf(vault).getNextStartedActivityForResult().intent;
        PickMediaActivity pick = PickMediaActivityTest.open(pickIntent);
        Intent result = PickMediaActivityTest.pickAll(pick);

        shadowOf(vault).receiveResult(pickIntent, Activity.RESULT_OK, result);
        FakeMediaStore.idleUntil(() -> vault.adapter.getItemCount() == 2);
        assertStored(vault, first, second);
    }
}
