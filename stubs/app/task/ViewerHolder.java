// Stand-in for a Google Mobile Ads media holder (not served); only the members the app calls.
package app.task;

import app.media.MediaRegistry;

public final class ViewerHolder {
    public static final ViewerHolder instance = new ViewerHolder();

    public final MediaRegistry mediaRegistry = new MediaRegistry();
}
