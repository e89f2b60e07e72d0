/*
 * Copies the fields of data messages into static fields of ColorWheelRenderer and then posts a
 * DelayedTask to the main thread. d logs the payload and passes messages with at least one data
 * entry to cacheNotificationData. e logs the token and passes a DialogDismissListener built from
 * "all" and 12 to instance.g.l, as App does with its package name.
 */
package com.example.eaglegallery.ads;

import dialog.DialogDismissListener;

import callbacks.ImageLoadCallback;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import colorwheel.ColorWheelRenderer;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import messaging.PushMessage;

import purchase.PurchaseRestoreTask;

import java.util.Map;

import app.emoji.DelayedTask;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int defaultId = 0;
    public Bitmap bitmap;

    @Override
    public final void d(PushMessage remoteMessage) {
        Log.d("MyFirebaseMessagingServ", "Data Payload: " + remoteMessage.getData().toString());
        // An empty payload is only logged; an exception while caching is logged and dropped, so
        // some static fields may already hold the new message's values.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMessagingServ", "Data Payload: " + remoteMessage.getData().toString());
            try {
                cacheNotificationData(remoteMessage);
            } catch (Exception e) {
                Log.d("MyFirebaseMessagingServ", "Exception: " + e.getMessage());
            }

        }
    }

    public final ImageLoadCallback onLoadSuccess = new ImageLoadCallback(this, 0);
    public final ImageLoadCallback onLoadFailure = new ImageLoadCallback(this, 1);

    @Override
    public final void e(String token) {
        Log.d("MyFirebaseMessagingServ", token);
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(PurchaseRestoreTask.getDefault());
        }
        DialogDismissListener listener = new DialogDismissListener("all", 12);
        instance.g.l(listener);
        Log.d("TOKEN ", token);
    }

    // Stores the notification fields and posts the follow-up work to the main thread
    public final void cacheNotificationData(PushMessage message) {
        Map<String, String> map = message.getData();
        // A missing key gives null, so every message resets all five fields instead of keeping
        // older values.
        ColorWheelRenderer.title = map.getOrDefault("title", null);

        ColorWheelRenderer.content = map.getOrDefault("content", null);
        ColorWheelRenderer.imageUrl =
                (String) ((Map<String, String>) map).getOrDefault("imageUrl", null);

        ColorWheelRenderer.iconUrl =
                (String) ((Map<String, String>) map).getOrDefault("iconUrl", null);

        ColorWheelRenderer.gameUrl =
                (String) ((Map<String, String>) map).getOrDefault("gameUrl", null);

        if (message.getData() != null){
            // A new Handler on the main looper is made for each message; the DelayedTask with mode
            // 5 runs later on the main thread, not during this call.
            new Handler(Looper.getMainLooper()).post(new DelayedTask(this, 5));

        }
    }



}
