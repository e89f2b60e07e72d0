// Stand-in for a copied Lottie animatable value (the app's copy of Lottie internals; not the served Lottie's API).
package model;

import keyframe.BaseKeyframeAnimation;

public interface AnimatableValue {
    BaseKeyframeAnimation createAnimation();
}
