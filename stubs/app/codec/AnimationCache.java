// Stand-in for Lottie's network cache (its file members are package-private in the served Lottie 6.4).
package app.codec;

import com.airbnb.lottie.network.FileExtension;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AnimationCache {
    private final File dir;

    public AnimationCache(File dir) {
        this.dir = dir;
    }

    /**
     * Only calls mkdirs; Lottie's version first deletes a plain file in the way.
     */
    public File parentDir() {
        dir.mkdirs();
        return dir;
    }

    // The cache file name for a url: its characters made safe, then the extension, ".temp" while unfinished.
    public static String fileNameFor(String url, FileExtension extension, boolean isTemp) {
        String name = "lottie_cache_" + url.replaceAll("\\W+", "");
        return name + (isTemp ? extension.tempExtension() : extension.extension);
    }

    public File writeTempFile(String url, InputStream stream, FileExtension extension) throws IOException {
        File file = new File(parentDir(), fileNameFor(url, extension, true));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            stream.close();
        }
        return file;
    }
}
