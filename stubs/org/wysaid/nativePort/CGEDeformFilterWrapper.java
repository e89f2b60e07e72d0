// Stand-in for org.wysaid.nativePort.CGEDeformFilterWrapper, CGE's mesh deform filter (native, not
// served): a plain stand-in whose deform calls do nothing to the pixels.
package org.wysaid.nativePort;

public class CGEDeformFilterWrapper {
    public static CGEDeformFilterWrapper create(int width, int height, float stride) {
        return new CGEDeformFilterWrapper();
    }

    /**
     * Always 0; CGE returns the native filter's address.
     */
    public long getNativeAddress() {
        return 0L;
    }

    public void setUndoSteps(int steps) {
    }

    public void restore() {
    }

    public void release(boolean deleteFilter) {
    }

    public void forwardDeform(float startX, float startY, float endX, float endY, float width, float height, float radius, float intensity) {
    }

    public void bloatDeform(float x, float y, float width, float height, float radius, float intensity) {
    }

    public void wrinkleDeform(float x, float y, float width, float height, float radius, float intensity) {
    }
}
