// Stand-in for androidx.media's bridge to the platform MediaBrowserService, as AdController names it.
package media;

import android.os.Bundle;
import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

/**
 * Unlike androidx.media's bridge, nothing reaches the compat service: every root request gets
 * null, which refuses the client, and every child load sends null.
 */
public class ServiceBridge extends MediaBrowserService {
    public final Object owner;
    public final MediaBrowserServiceCompat service;

    public ServiceBridge(Object owner, MediaBrowserServiceCompat service) {
        this.owner = owner;
        this.service = service;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<android.media.browse.MediaBrowser.MediaItem>> result) {
        result.sendResult(null);
    }
}
