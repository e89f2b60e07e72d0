// Stand-in for the Firebase measurement download result delivery (not served).
package L3;

import java.io.IOException;
import java.util.Map;

public class a_2 implements Runnable {
    public final Object source;
    public final int responseCode;
    public final IOException exception;
    public final byte[] data;
    public final Map headers;

    public a_2(Object source, int responseCode, IOException exception, byte[] data, Map headers) {
        this.source = source;
        this.responseCode = responseCode;
        this.exception = exception;
        this.data = data;
        this.headers = headers;
    }

    @Override
    public void run() {
    }
}
