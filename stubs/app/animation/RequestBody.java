// Stand-in for a Google Mobile Ads request body (not served).
package app.animation;

public class RequestBody {
    public final AnimationComposition composition;

    public RequestBody(AnimationComposition composition) {
        this.composition = composition;
    }
}
