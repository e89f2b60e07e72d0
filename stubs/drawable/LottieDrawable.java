// Stand-in for a copied Lottie drawable (the app's copy of Lottie internals; not the served Lottie's API).
package drawable;

public class LottieDrawable {
}
