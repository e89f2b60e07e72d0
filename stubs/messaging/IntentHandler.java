// Stand-in for the Firebase messaging intent handling (not served).
package messaging;

import android.content.Intent;

public final class IntentHandler {
    // No message arrives by itself while messaging is a stand-in.
    public static void handle(Intent intent) {
    }
}
