// Stand-in for a render engine task (library internal, not served).
package app.engine;

import app.render.RenderEngine;

public class EngineTask implements Runnable {
    public EngineTask(RenderEngine engine, int kind) {
    }

    @Override
    public void run() {
    }
}
