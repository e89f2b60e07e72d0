// Stand-in for Firebase Cloud Messaging (the subscribe-to-topic continuation, kind 12): run on the
// messaging instance, it subscribes to its topic.
package dialog;

import com.google.firebase.messaging.FirebaseMessaging;

import tasks.SuccessContinuation;
import tasks.Task;

public final class DialogDismissListener implements SuccessContinuation {
    public final String topic;
    public final int kind;

    public DialogDismissListener(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public Task then(Object messaging) {
        return ((FirebaseMessaging) messaging).subscribeToTopic(topic);
    }
}
