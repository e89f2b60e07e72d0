// Stand-in for Firebase Cloud Messaging (FirebaseMessaging): topic subscriptions succeed and are
// kept in memory; no message arrives by itself.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.util.LinkedHashSet;
import java.util.Set;

import tasks.SuccessContinuation;
import tasks.Task;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final Set<String> topics = new LinkedHashSet<>();
    /** The topics subscriber, as a finished task; `g.l(continuation)` is onSuccessTask. */
    public final SubscriberTask g = new SubscriberTask();

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public final class SubscriberTask extends Task {
        SubscriberTask() {
            trySetResult(FirebaseMessaging.this);
        }

        public Task l(SuccessContinuation continuation) {
            return onSuccessTask(continuation);
        }
    }

    public Task subscribeToTopic(String topic) {
        // Completes at once; the real task waits for the server's subscription.
        synchronized (topics) {
            topics.add(topic);
        }
        return taskutil.TaskUtil.completed(null);
    }
}
