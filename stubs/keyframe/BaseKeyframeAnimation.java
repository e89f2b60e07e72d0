// Stand-in for a copied Lottie keyframe animation (the app's copy of Lottie internals; not the served Lottie's API).
package keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import com.google.android.gms.internal.ads.Ty;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    public final List<AnimationListener> listeners = new ArrayList<>();

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setValueCallback(Ty callback) {
    }
}
