// Stand-in for a copied Lottie key path content (the app's copy of Lottie internals; not the served Lottie's API).
package app.render.shape;

public interface KeyPath {
    String getName();
}
