// Stand-in for Google Mobile Ads (the service's init callback, kind 0): the service is ready.
package ads;

public class InitCallback {
    public final AdsSettingManager manager;
    public final int kind;

    public InitCallback(AdsSettingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
