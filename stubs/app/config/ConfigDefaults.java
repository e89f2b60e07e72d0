// Stand-in for a library default value that app.sticker.StubHandler kind 2 hands out.
package app.config;

public final class ConfigDefaults {
    public static final Object defaults = new Object();
}
