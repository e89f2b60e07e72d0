// Stand-in for a Google Mobile Ads request body (not served).
package app.animation;

public class RequestBody {
    public RequestBody(AnimationComposition composition) {
    }
}
