/*
 * Draws a Lottie shape stroke whose colour can animate. The constructor maps the model's cap and
 * join positions to Paint values, passes the other stroke settings to BaseStroke, and registers
 * the colour animation with the layer, with this as listener. On each draw, the paint colour is
 * set from the colour animation and an optional colour-filter animation is applied before
 * BaseStroke draws. setValueCallback lets callers override the colour or install a colour filter.
 */
package app.render.shape;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import keyframe.BaseKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;

import model.ShapeStroke;

import layer.BaseLayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.google.android.gms.internal.ads.Ty;

public final class StrokeContent extends BaseStroke {
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeStroke shapeStroke) {
        // Cap position 0 gives BUTT, 1 gives ROUND and any other value gives SQUARE. Join position
        // 0 gives MITER, 1 gives ROUND, 2 gives BEVEL and any other value gives null, which is
        // passed to BaseStroke as is.
        super(lottieDrawable, baseLayer, enums.LineEnums.indexOf(shapeStroke.capType) != 0 ? (enums.LineEnums.indexOf(shapeStroke.capType) != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND) : Paint.Cap.BUTT, enums.LineEnums.indexOf(shapeStroke.joinType) != 0 ? (enums.LineEnums.indexOf(shapeStroke.joinType) != 1 ? (enums.LineEnums.indexOf(shapeStroke.joinType) != 2 ? null : Paint.Join.BEVEL) : Paint.Join.ROUND) : Paint.Join.MITER, shapeStroke.miterLimit, shapeStroke.width, shapeStroke.offset, shapeStroke.dashes, shapeStroke.opacity);
        this.layer = baseLayer;
        this.name = shapeStroke.name;
        this.hidden = shapeStroke.hidden;
        // The cast assumes the colour property creates a ColorKeyframeAnimation; any other type
        // throws ClassCastException here.
        BaseKeyframeAnimation animation = shapeStroke.color.createAnimation();
        this.colorAnimation = (ColorKeyframeAnimation) animation;
        animation.addUpdateListener(this);
        baseLayer.addAnimation(animation);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden stroke skips both the paint setup and the BaseStroke drawing.
        if (this.hidden) {
            return;
        }
        ColorKeyframeAnimation colorKeyframeAnimation = this.colorAnimation;
        // The colour is recomputed and set on every draw, so a value from an earlier frame never
        // carries over.
        int color = colorKeyframeAnimation.getValue(colorKeyframeAnimation.getStartValue(), colorKeyframeAnimation.getEndValue());
        Paint paint = this.paint;
        paint.setColor(color);
        ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
        if (valueCallbackKeyframeAnimation != null) {
            paint.setColorFilter((ColorFilter) valueCallbackKeyframeAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void setValueCallback(Ty ty, Object obj) {
        super.setValueCallback(ty, obj);
        PointF pointF = LottieProperty.POSITION;
        // The check below compares by identity against a boxed 2. Autoboxing uses the Integer
        // cache for small values, so it matches only a key passed as that same cached Integer 2.
        Integer num = 2;
        BaseKeyframeAnimation baseKeyframeAnimation = this.colorAnimation;
        if (obj == num) {
            baseKeyframeAnimation.setValueCallback(ty);
            return;
        }
        if (obj == LottieProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
            BaseLayer baseLayer = this.layer;
            // Any earlier filter animation is removed from the layer before a replacement is
            // added.
            if (valueCallbackKeyframeAnimation != null) {
                baseLayer.removeAnimation(valueCallbackKeyframeAnimation);
            }
            // A null callback only clears the filter animation; no new one is created.
            if (ty == null) {
                this.colorFilterAnimation = null;
                return;
            }
            // The new animation gets this as listener and is added to the layer, in the same way
            // as the colour animation in the constructor.
            ValueCallbackKeyframeAnimation newFilterAnimation = new ValueCallbackKeyframeAnimation(ty, null);
            this.colorFilterAnimation = newFilterAnimation;
            newFilterAnimation.addUpdateListener(this);
            baseLayer.addAnimation(newFilterAnimation);
        }
    }
}
