// Stand-in for org.wysaid.nativePort.CGEDeformFilterWrapper, CGE's mesh deform filter (native, not
// served): a plain stand-in whose deform calls do nothing to the pixels.
package org.wysaid.nativePort;

public class CGEDeformFilterWrapper {
    public final int width;
    public final int height;
    public final float stride;

    private CGEDeformFilterWrapper(int width, int height, float stride) {
        this.width = width;
        this.height = height;
        this.stride = stride;
    }

    public static CGEDeformFilterWrapper create(int width, int height, float stride) {
        return new CGEDeformFilterWrapper(width, height, stride);
    }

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
