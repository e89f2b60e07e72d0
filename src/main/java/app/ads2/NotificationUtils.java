/*
 * Static one-call wrappers over Android platform APIs, with no shared state: building and looking
 * up notification channels under two fixed channel IDs, switching a channel's lights or vibration
 * on, registering broadcast receivers with explicit flags, and clipping a canvas. Each create
 * method only builds a NotificationChannel object; it takes effect once passed to
 * NotificationManager.createNotificationChannel, and only then can the matching get method with
 * the same ID find it.
 */
package app.ads2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity;
import com.example.eaglegallery.ui.activities.home.OtherAlbumActivity;

public abstract class NotificationUtils {
    /**
     * The importance argument 4 is NotificationManager.IMPORTANCE_HIGH, one level above the
     * fallback channel's 3, which is IMPORTANCE_DEFAULT.
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    /**
     * Passing the permission string means only broadcasters holding that permission can reach the
     * receiver; the null scheduler runs onReceive on the main thread.
     */
    public static void registerBillingReceiverWithPermission(Context context, com.android.billingclient.api.n_2 receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    /**
     * NotificationManager returns null when no channel with this ID has been created yet, so
     * callers need to check the result before use.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    // Registering a null receiver only returns the current sticky broadcast
    public static Intent getStickyIntent(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static void setGameDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Game Notifications");
    }

    public static void registerBillingReceiver(Context context, com.android.billingclient.api.n_2 receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter, flags);
    }

    /**
     * Canvas.clipOutRect exists only from API level 26, so callers must guard older devices
     * themselves.
     */
    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    /**
     * Flag 4 is Context.RECEIVER_NOT_EXPORTED, so other apps cannot send broadcasts to this
     * receiver.
     */
    public static void registerAlbumPhotosReceiver(AlbumPhotosActivity albumPhotosActivity, BroadcastReceiver receiver, IntentFilter intentFilter) {
        albumPhotosActivity.registerReceiver(receiver, intentFilter, 4);
    }

    public static void registerOtherAlbumReceiver(OtherAlbumActivity otherAlbumActivity, BroadcastReceiver receiver, IntentFilter intentFilter) {
        otherAlbumActivity.registerReceiver(receiver, intentFilter, 4);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }
}
