// Stand-in for the Firebase measurement download result delivery (not served).
package L3;

import java.io.IOException;
import java.util.Map;

public class a_2 implements Runnable {
    public a_2(Object source, int responseCode, IOException exception, byte[] data, Map headers) {
    }

    @Override
    public void run() {
    }
}
