// Stand-in for Google UMP consent (ConsentInformation): consent is never required here.
package consent;

public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentManager manager;

    public ConsentInfo(ConsentManager manager) {
        this.manager = manager;
    }
}
