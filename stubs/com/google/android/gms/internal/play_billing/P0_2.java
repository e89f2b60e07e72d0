// Stand-in for a Play Billing internal (not served) that app.sticker.StubHandler unwraps: b() gives
// the value it holds.
package com.google.android.gms.internal.play_billing;

public class P0_2 {
    public Object value;

    public Object b() {
        return value;
    }
}
