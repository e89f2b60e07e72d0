// Stand-in for Firebase datatransport internals (TransportContext: backend name, extras, priority).
package runtime;

import shared.StateHolder;

public class SendContext {
    public String name;
    public Object extras;
    public Object priority;

    public static StateHolder builder() {
        return new StateHolder();
    }
}
