/*
 * Handles Handler messages in a way chosen by a fixed type code. Type 0 reacts only to what values
 * 0 and 1. Any other type runs a Dispatchable for what 1 and reports every other message as not
 * handled.
 */
package app.handler;

import android.os.Handler;
import android.os.Message;

import graphics.ColorMatrixPaints;
import tasks.Dispatchable;

public final class CallbackHandler implements Handler.Callback {
    public final int type;

    public CallbackHandler(int type) {
        this.type = type;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch(type) {
            case 0: {
                if (msg.what == 0) {
                    ColorMatrixPaints.checkCast(msg.obj);
                    throw null;
                }
                else if (msg.what == 1) {
                    ColorMatrixPaints.checkCast(msg.obj);
                    throw null;
                }
                return false;
            }
            default: {
                final int what = msg.what;
                boolean result = true;
                // For what 1, obj is cast to Dispatchable, so any other object there throws
                // ClassCastException. Returning true tells the Handler the message was consumed;
                // false lets it fall back to its own handleMessage.
                if (what == 1) {
                    ((Dispatchable) msg.obj).dispatch();
                } else {
                    result = false;
                }
                return result;
            }
        }
    }
}
