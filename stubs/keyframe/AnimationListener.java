// Stand-in for a copied Lottie keyframe listener (the app's copy of Lottie internals; not the served Lottie's API).
package keyframe;

public interface AnimationListener {
    void onValueChanged();
}
