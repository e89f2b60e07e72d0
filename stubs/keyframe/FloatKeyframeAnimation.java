// Stand-in for a copied Lottie float keyframe animation (the app's copy of Lottie internals; not the served Lottie's API).
package keyframe;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation {
}
