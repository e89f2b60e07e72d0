// Stand-in for a copied Lottie content (the app's copy of Lottie internals; not the served Lottie's API).
package app.render.shape;

import java.util.List;

public interface Content {
    void setContents(List first, List second);
}
