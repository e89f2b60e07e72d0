/*
 * Turns a finished or failed Glide image load into one posted notification. Both outcomes end in
 * showNotification. It sets up the high-importance channel and builds the notification from the
 * title, text and URL held statically in ColorWheelRenderer. It then posts the notification under
 * the service's defaultId. The loaded bitmap is also handed to the service, whatever the kind.
 */
package callbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import app.ads2.NotificationUtils;

import colorwheel.ColorWheelRenderer;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.eaglegallery.ads.MyFirebaseMessagingService;

/**
 * Glide target for the image of a push message. It posts the message's notification: kind 0 with
 * the loaded image, kind 1 without it; a failed load always posts it without the image.
 */
public final class ImageLoadCallback extends CustomTarget<Bitmap> {
    public static final String CHANNEL_ID = "game_notifications";
    public final MyFirebaseMessagingService service;
    public final int kind;

    public ImageLoadCallback(MyFirebaseMessagingService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Stored on the service for every kind, even kind 1, whose notification leaves the image
        // out.
        service.bitmap = resource;
        showNotification(kind == 0 ? resource : null);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        showNotification(null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    private void showNotification(Bitmap image) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose ID already exists is allowed by NotificationManager, so this
        // runs before every notification.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Game Notifications", NotificationManager.IMPORTANCE_HIGH);
        NotificationUtils.setGameDescription(channel);
        NotificationUtils.enableLights(channel);
        NotificationUtils.enableVibration(channel);
        manager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(ColorWheelRenderer.title)
                .setContentText(ColorWheelRenderer.content)
                .setAutoCancel(true);
        if (image != null) {
            builder.setLargeIcon(image).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        }
        // Without a URL the notification gets no tap action.
        if (ColorWheelRenderer.gameUrl != null) {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(ColorWheelRenderer.gameUrl));
            // PendingIntents must declare FLAG_IMMUTABLE or FLAG_MUTABLE from Android 12 (API 31)
            // on.
            builder.setContentIntent(PendingIntent.getActivity(service, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        // Every message uses the same ID, so a new notification replaces the shown one instead of
        // stacking.
        manager.notify(MyFirebaseMessagingService.defaultId, notification);
    }
}
