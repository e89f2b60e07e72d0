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

    public p_2(b_2 client, f0_2 params, a_2 listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        client.acknowledged.add(params.b);
        listener.a(m_2.OK);
        return null;
    }
}
