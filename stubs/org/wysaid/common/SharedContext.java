// Stand-in for org.wysaid.common.SharedContext, the offscreen GL context that brackets CGE's
// filter runs (native, not served): there is no GL here, so it only marks the bracket.
package org.wysaid.common;

public class SharedContext {

    public static SharedContext create() {
        return new SharedContext();
    }

    public void makeCurrent() {
    }

    public void release() {
    }
}
