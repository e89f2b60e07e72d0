// Stand-in for a copied Lottie base stroke content (the app's copy of Lottie internals; not the served Lottie's API).
package app.render.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import com.google.android.gms.internal.ads.Ty;
import com.airbnb.lottie.LottieDrawable;
import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import layer.BaseLayer;

public abstract class BaseStroke implements Content, KeyPath, AnimationListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Width, offset, dashes and opacity are ignored here, unlike Lottie.
     */
    public BaseStroke(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
            Object width, Object offset, Object dashes, Object opacity) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
    }

    @Override
    public void onValueChanged() {
    }

    @Override
    public void setContents(List first, List second) {
    }

    /**
     * Draws nothing, unlike Lottie's, which strokes its paths.
     */
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
    }

    public void setValueCallback(Ty callback, Object property) {
    }
}
