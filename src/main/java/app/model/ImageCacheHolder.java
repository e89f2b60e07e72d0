package app.model;

public final class ImageCacheHolder {
    /**
     * One shared instance for the whole process.
     */
    public static final ImageCacheHolder Instance = new ImageCacheHolder();
    /**
     * Cache created with a capacity argument of 20.
     */
    public final s.f_2 cache = new s.f_2(20);
}
