package editor.effects;

/**
 * One mosaic tool: its list thumbnail, the texture it paints (type 3 only) and its type: 1 blur,
 * 2 pixelate, 3 texture.
 */
public final class MosaicItem {
    public final int imageSource;
    public final int textureRes;
    /**
     * Stored as given; nothing here checks that it lies in 1 to 3.
     */
    public final int type;

    public MosaicItem(int imageSource, int textureRes, int type) {
        this.imageSource = imageSource;
        this.textureRes = textureRes;
        this.type = type;
    }
}
