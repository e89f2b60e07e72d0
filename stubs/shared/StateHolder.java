// Stand-in for a holder two libraries share here: Google Mobile Ads' VideoController (attach, lock,
// value = its lifecycle callbacks) and the datatransport TransportContext builder (name, priority).
package shared;

import runtime.SendContext;

public class StateHolder {
    public final Object lock = new Object();
    public Object value;
    public Object attached;
    private String name;
    private Object priority;

    public void attach(Object controller) {
        attached = controller;
    }

    public void setCallbacks(w3.n_2 callbacks) {
        synchronized (lock) {
            value = callbacks;
        }
    }

    public StateHolder setName(String name) {
        this.name = name;
        return this;
    }

    public StateHolder setPriority(Object priority) {
        this.priority = priority;
        return this;
    }

    public SendContext build() {
        SendContext context = new SendContext();
        context.name = name;
        context.priority = priority;
        context.extras = value;
        return context;
    }
}
