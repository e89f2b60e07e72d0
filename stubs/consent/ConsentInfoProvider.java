// Stand-in for Google UMP consent (the provider of the ConsentInformation object).
package consent;

public final class ConsentInfoProvider {
    private final ConsentInfo info;

    public ConsentInfoProvider(ConsentManager manager) {
        info = new ConsentInfo(manager);
    }

    public Object get() {
        return info;
    }
}
