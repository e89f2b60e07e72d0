// Stand-in for Play Billing (the acknowledge call the client runs, kind 4): the purchase is
// acknowledged and the listener told so.
package K3;

import java.util.concurrent.Callable;

import C3.f0_2;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.m_2;

public final class p_2 implements Callable {
    public final b_2 client;
    public final f0_2 params;
    public final a_2 listener;
    public final int kind;
    /** The UMP action a kind-5 call hands to its handler. */
    public final Object handler;
    public final String action;
    public final org.json.JSONObject args;

    public p_2(b_2 client, f0_2 params, a_2 listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
        this.handler = null;
        this.action = null;
        this.args = null;
    }

    public p_2(Object handler, String action, org.json.JSONObject args, int kind) {
        this.client = null;
        this.params = null;
        this.listener = null;
        this.kind = kind;
        this.handler = handler;
        this.action = action;
        this.args = args;
    }

    @Override
    public Object call() {
        if (kind == 5) {
            return ((k4.N_2) handler).a(action, args);
        }
        // Recorded locally and always OK; real Play Billing asks Google Play to acknowledge.
        client.acknowledged.add(params.b);
        listener.a(m_2.OK);
        return null;
    }
}
