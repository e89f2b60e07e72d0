/*
 * Holds the animated start, end and offset of a Lottie trim-path modifier and relays their
 * changes. The constructor builds the three float animations from the model, adds them to the
 * layer and listens to each one. Any change from them is forwarded to every listener registered
 * through addUpdateListener, in registration order. The class keeps no path contents of its own,
 * so setContents does nothing.
 */
package app.render.shape;

import model.ShapeTrimPath;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import keyframe.BaseKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;

import layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, AnimationListener {
    public final int type;
    public final boolean visible;
    public final ArrayList listeners;
    public final FloatKeyframeAnimation offset;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation start;

    @Override
    public final void onValueChanged() {
        // The indexed loop reads the size on every pass, so a listener added during dispatch is
        // still notified in the same pass, without a ConcurrentModificationException.
        int i = 0;
        while (true) {
            ArrayList arrayList = this.listeners;
            if (i >= arrayList.size()) {
                return;
            }
            ((AnimationListener) arrayList.get(i)).onValueChanged();
            i++;
        }
    }

    @Override
    public final void setContents(List first, List second) {
    }

    public final void addUpdateListener(AnimationListener animationListener) {
        // Duplicates are allowed, so a listener added twice is notified twice per change.
        this.listeners.add(animationListener);
    }

    public TrimPathContent(BaseLayer baseLayer, ShapeTrimPath shapeTrimPath) {
        this.listeners = new ArrayList();
        // getClass makes a null model fail with NullPointerException before any field is set.
        shapeTrimPath.getClass();
        this.visible = shapeTrimPath.visible;
        this.type = shapeTrimPath.type;
        BaseKeyframeAnimation startAnimation = shapeTrimPath.start.createAnimation();
        this.start = (FloatKeyframeAnimation) startAnimation;
        BaseKeyframeAnimation endAnimation = shapeTrimPath.end.createAnimation();
        this.end = (FloatKeyframeAnimation) endAnimation;
        BaseKeyframeAnimation offsetAnimation = shapeTrimPath.offset.createAnimation();
        this.offset = (FloatKeyframeAnimation) offsetAnimation;
        baseLayer.addAnimation(startAnimation);
        baseLayer.addAnimation(endAnimation);
        baseLayer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }
}
