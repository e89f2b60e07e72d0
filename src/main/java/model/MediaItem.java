package model;

import android.net.Uri;

/**
 * One photo, video or album of the device's media, as the loaders fill it and the lists, adapters
 * and pickers read it (the app names it model., models., media., app.model., app.media. and
 * app.models.MediaItem; this is the one class). Gson stores lists of it in the prefs.
 */
public class MediaItem {
    public String path;
    public String name;
    /** "image" or "video". */
    public String type;
    /**
     * Empty rather than null until set.
     */
    public String mimeType = "";
    public boolean selected;
    public Uri uri;
    /** The folder the file came from. */
    public String parent;
    /** The MediaStore bucket id of an album. */
    public String id;
    public String dateAdded;
    public String modified;
    public long size;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** One file is one item, also across reloads of a list (selections outlive them). */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // An item with a null path equals only itself. Items with equal paths are equal whatever
        // their other fields.
        if (!(other instanceof MediaItem) || path == null) return false;
        return path.equals(((MediaItem) other).path);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, in step with equals.
        return path == null ? 0 : path.hashCode();
    }
}
