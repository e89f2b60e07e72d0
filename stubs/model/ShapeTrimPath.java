// Stand-in for a copied Lottie trim path (the app's copy of Lottie internals; not the served Lottie's API).
package model;

public class ShapeTrimPath {
    public boolean visible;
    public int type;
    public AnimatableValue start;
    public AnimatableValue end;
    public AnimatableValue offset;
}
