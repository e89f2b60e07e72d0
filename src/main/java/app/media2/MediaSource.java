/*
 * Holds a filter, an item list, a session object and a content resolver as final references. The
 * constructor stores each argument as given, so `items` is the very ArrayList the caller passed
 * in.
 */
package app.media2;

import android.content.ContentResolver;

import com.google.android.gms.internal.ads.Sy;

import java.util.ArrayList;
import java.util.List;

public final class MediaSource {
    public final MediaFilter filter;
    public final List items;
    public final Sy session;
    public final ContentResolver resolver;

    public MediaSource(ArrayList items,
                       MediaFilter filter,
                       Sy session,
                       ContentResolver resolver) {
        this.filter = filter;
        this.session = session;
        this.resolver = resolver;
        this.items = items;
    }
}
