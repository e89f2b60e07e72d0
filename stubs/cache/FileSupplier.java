// Stand-in for the Volley cache directory supplier bundled in Google Mobile Ads (not served).
package cache;

import java.io.File;

public interface FileSupplier {
    File getVolleyCacheDir();
}
