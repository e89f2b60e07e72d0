// Stand-in for a copied Lottie interpolation helper (the app's copy of Lottie internals; not the served Lottie's API).
package helpers;

public final class PathBuilder {
    // start + fraction * (end - start), the operands as the caller passes them.
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
