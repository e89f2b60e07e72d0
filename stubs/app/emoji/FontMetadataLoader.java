// Stand-in for emoji2's font request metadata loader (emoji2 is not served); only the members the app calls.
package app.emoji;

import android.content.Context;
import androidx.core.provider.FontsContractCompat;
import app.repo.MetadataRepo;

public abstract class FontMetadataLoader {
    public final Object v = new Object();
    public LoadCallback z;
    public Context s;

    public abstract FontsContractCompat.FontInfo d() throws Exception;

    public abstract void a();

    public interface LoadCallback {
        void onLoaded(MetadataRepo repo);

        void onFailed(Throwable error);
    }
}
