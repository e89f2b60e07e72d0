// Stand-in for a copied Lottie shape stroke (the app's copy of Lottie internals; not the served Lottie's API).
package model;

import java.util.ArrayList;
import java.util.List;

public class ShapeStroke {
    public String name;
    public boolean hidden;
    public Object capType;
    public Object joinType;
    public float miterLimit;
    public AnimatableValue color;
    public AnimatableValue width;
    public AnimatableValue offset;
    public AnimatableValue opacity;
    public List<AnimatableValue> dashes = new ArrayList<>();
}
