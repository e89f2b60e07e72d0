// Stand-in for Google Mobile Ads (VideoController.VideoLifecycleCallbacks): a = video ended.
package w3;

public abstract class n_2 {
    public void a() {
    }
}
