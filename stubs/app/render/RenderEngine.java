// Stand-in for a render engine (library internal, not served); only the members the app calls.
package app.render;

public class RenderEngine {
    public Object executor;
}
