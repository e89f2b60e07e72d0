// Stand-in for Firebase Cloud Messaging (FirebaseMessagingService): d = onMessageReceived and
// e = onNewToken, as the app overrides them. Nothing calls them but a test.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import messaging.PushMessage;

public class FirebaseMessagingService extends Service {
    public void d(PushMessage message) {
    }

    public void e(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
