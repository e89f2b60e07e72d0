// Stand-in for a view pager accessibility holder (library internal, not served).
package app.ui;

public class EmojiSpanRepo {
    public Object viewPager;
}
