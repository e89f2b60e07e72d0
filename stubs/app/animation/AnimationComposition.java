// Stand-in for a Google Mobile Ads request composition (not served).
package app.animation;

public class AnimationComposition {
}
