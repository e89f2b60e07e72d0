/*
 * Checks, under Robolectric with the app's App class, that a data message handed to the service's
 * d method is posted as a notification carrying the message's "title" and "content" values, and
 * that passing a token to e leaves the FirebaseMessaging instance's topics containing "all".
 */
package com.example.eaglegallery.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import messaging.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void dataMessageIsShownAsANotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Map<String, String> data = new HashMap<>();
        data.put("title", "New filters");
        data.put("content", "Try the new photo filters");

        service.d(new PushMessage(data));
        // Running the main looper's queued work before the check lets anything the service posts
        // to the main thread reach the notification manager.
        shadowOf(getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the service's defaultId, so this test holds only
        // while the message is posted under that id.
        Notification notification = shadowOf(manager).getNotification(MyFirebaseMessagingService.defaultId);
        assertEquals("New filters", shadowOf(notification).getContentTitle().toString());
        assertEquals("Try the new photo filters", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void newTokenSubscribesToAll() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.e("token-1");

        // Nothing is idled here, so the "all" subscription must already be recorded when e
        // returns.
        assertTrue(FirebaseMessaging.getInstance(null).topics.contains("all"));
    }
}
