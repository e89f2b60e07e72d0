// Stand-in for a copied Lottie value-callback animation (the app's copy of Lottie internals; not the served Lottie's API).
package keyframe;

import com.google.android.gms.internal.ads.Ty;

public class ValueCallbackKeyframeAnimation extends BaseKeyframeAnimation {
    public final Object value;

    public ValueCallbackKeyframeAnimation(Ty callback, Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
