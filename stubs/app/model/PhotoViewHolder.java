// Stand-in for a list item holder the callback names (library internal, not served).
package app.model;

public class PhotoViewHolder {
}
