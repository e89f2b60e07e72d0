// Stand-in for a copied Lottie colour keyframe animation (the app's copy of Lottie internals; not the served Lottie's API).
package keyframe;

public class ColorKeyframeAnimation extends BaseKeyframeAnimation {
    public Integer startValue = 0;
    public Integer endValue = 0;
    public float progress;

    public Integer getStartValue() {
        return startValue;
    }

    public Integer getEndValue() {
        return endValue;
    }

    // The colour between the two at the current progress, channel by channel.
    public int getValue(Integer start, Integer end) {
        int a = start;
        int b = end;
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int from = (a >> shift) & 0xFF;
            int to = (b >> shift) & 0xFF;
            result |= ((int) (from + (to - from) * progress) & 0xFF) << shift;
        }
        return result;
    }
}
