// Stand-in for emoji2's font request metadata loader (package-private in the served emoji2 1.0.0); only the members the app calls.
package app.emoji;

import android.content.Context;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

public abstract class FontMetadataLoader {
    public final Object v = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback z;
    public Context s;

    public abstract FontsContractCompat.FontInfo d() throws Exception;

    public abstract void a();
}
