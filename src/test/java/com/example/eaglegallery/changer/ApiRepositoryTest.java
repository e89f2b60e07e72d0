/*
 * Points ApiRepository at a local port with no listener by writing BASE_URL and TOKWN into the
 * "GalleryPro" preferences, then polls the main looper until the callback fires. The result comes
 * back through a one-element array that the anonymous callback fills.
 */
package com.example.eaglegallery.changer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A remove-background server that can't be reached reaches Callback.onFailure. */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {

    @Test
    public void anUnreachableServerReachesOnFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File upload = new File(context.getCacheDir(), "photo.png");
        // The bytes are plain text, not a PNG; the test only needs a readable file at the upload
        // path.
        Files.write(upload.toPath(), "plain text".getBytes(StandardCharsets.UTF_8));
        int closedPort;
        // Binding port 0 lets the system choose a free port, and closing the socket at once leaves
        // that port with nothing listening, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        context.getSharedPreferences("GalleryPro", Context.MODE_PRIVATE).edit()
                .putString("BASE_URL", "http://127.0.0.1:" + closedPort + "/").putString("TOKWN", "test-key").commit();
        // A one-element array lets the anonymous callback store a value that the polling loop
        // below can read.
        String[] result = new String[1];
        new ApiRepository().removeBackground(context, upload.getPath(), new ApiRepository.Callback() {
            @Override
            public void onSuccess(String imageUrl, float resetRatio) {
                result[0] = "success " + imageUrl;
            }

            @Override
            public void onFailure(String message) {
                result[0] = message;
            }
        });
        // The loop waits up to 15 seconds, running the main looper so callbacks posted there are
        // delivered, and sleeps 50 ms between rounds so work on other threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (result[0] == null) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Passes only for a message that starts neither with "success" nor with "Error"; the
        // result itself is the assertion text, so a failure shows what came back.
        assertTrue(result[0], !result[0].startsWith("success") && !result[0].startsWith("Error"));
    }
}
