// Stand-in for Google Mobile Ads (LoadAdError). Every load here answers with the SDK's no-fill
// error (code 3), posted at once on the main looper.
package aderrors;

import android.os.Handler;
import android.os.Looper;

public class AdLoadError {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"com.google.android.gms.ads\" }";
    }

    /** Posts the no-fill answer to a load on the main looper. */
    public static void answerNoFill(java.util.function.Consumer<w3.i_2> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new w3.i_2(ERROR_CODE_NO_FILL, "No fill.")));
    }
}
