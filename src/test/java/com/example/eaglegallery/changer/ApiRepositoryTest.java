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

import removebg.RemoveBgServer;

/** The remove-background server's refusals and an unreachable server reach Callback.onFailure. */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {

    private String failureOf(String baseUrl, String key, File upload) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("GalleryPro", Context.MODE_PRIVATE).edit()
                .putString("BASE_URL", baseUrl).putString("TOKWN", key).commit();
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
        long end = System.currentTimeMillis() + 15000;
        while (result[0] == null) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return result[0];
    }

    @Test
    public void refusalsAndAnUnreachableServerReachOnFailure() throws Exception {
        RemoveBgServer server = new RemoveBgServer(0, "test-key");
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            File text = new File(context.getCacheDir(), "not-an-image.png");
            Files.write(text.toPath(), "plain text".getBytes(StandardCharsets.UTF_8));
            String url = "http://127.0.0.1:" + server.getPort() + "/";

            String missingKey = failureOf(url, "", text);
            assertTrue(missingKey, missingKey.startsWith("Error 401"));
            String notAnImage = failureOf(url, "test-key", text);
            assertTrue(notAnImage, notAnImage.startsWith("Error 400"));
            int closedPort;
            try (ServerSocket socket = new ServerSocket(0)) {
                closedPort = socket.getLocalPort();
            }
            String unreachable = failureOf("http://127.0.0.1:" + closedPort + "/", "test-key", text);
            assertTrue(unreachable, !unreachable.startsWith("success") && !unreachable.startsWith("Error"));
        } finally {
            server.stop();
        }
    }
}
