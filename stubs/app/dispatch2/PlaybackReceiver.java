// Stand-in for ExoPlayer's becoming-noisy receiver (private in the served ExoPlayer 2.19.1).
package app.dispatch2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

public class PlaybackReceiver extends BroadcastReceiver {
    public final Handler handler;
    public final ViewCallbacks callbacks;

    public PlaybackReceiver(Object helper, Handler handler, ViewCallbacks callbacks) {
        this.handler = handler;
        this.callbacks = callbacks;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unlike ExoPlayer's receiver, the posted job does not check that the receiver is still
        // registered.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && callbacks.player != null) {
            handler.post(() -> callbacks.player.setPlayWhenReady(false));
        }
    }
}
