// Stand-in for ExoPlayer's package-private thread suppliers of its asynchronous codec adapter: kind 1 makes the callback thread, kind 2 the queueing thread.
package app.dispatch2;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

public final class DispatchTask implements Supplier<HandlerThread> {
    public final int trackType;
    public final int kind;

    public DispatchTask(int trackType, int kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    @Override
    public HandlerThread get() {
        String role = kind == 1 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:";
        return new HandlerThread(role + trackType);
    }
}
