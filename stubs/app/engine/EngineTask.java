// Stand-in for a render engine task (library internal, not served).
package app.engine;

import app.render.RenderEngine;

public class EngineTask implements Runnable {
    public final RenderEngine engine;
    public final int kind;

    public EngineTask(RenderEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
