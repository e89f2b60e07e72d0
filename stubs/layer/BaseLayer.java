// Stand-in for a copied Lottie layer (the app's copy of Lottie internals; not the served Lottie's API).
package layer;

import java.util.ArrayList;
import java.util.List;
import keyframe.BaseKeyframeAnimation;

public class BaseLayer {
    public final List<BaseKeyframeAnimation> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void removeAnimation(BaseKeyframeAnimation animation) {
        animations.remove(animation);
    }
}
