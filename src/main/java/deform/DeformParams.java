package deform;

/**
 * The canvas width a forward deform works in.
 */
public final class DeformParams {
    /**
     * Fixed at construction; a different width needs a new instance.
     */
    public final float width;

    public DeformParams(float width) {
        this.width = width;
    }
}
