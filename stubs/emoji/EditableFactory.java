// Stand-in for androidx.emoji2's EmojiEditableFactory (package-private in the served emoji2-views-helper 1.0.0).
package emoji;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EditableFactory instance;
    public static Class<?> watcherClass;
}
