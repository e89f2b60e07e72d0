package app.sticker;

import app.effect.BaseEffect;

public final class WobbleEffect extends BaseEffect {
    @Override
    public final void applyWobble(TransformTarget transformTarget, float factor, float size) {
        // Rotation angle is size times factor; the fixed 180 and 90 arguments do not scale with
        // either.
        transformTarget.rotate(size * factor, 180.0f, 90.0f);
        transformTarget.translate((float) (Math.sin(Math.toRadians(90.0f)) * size * factor), (float) (Math.sin(Math.toRadians(0.0f)) * size * factor));
    }
}
