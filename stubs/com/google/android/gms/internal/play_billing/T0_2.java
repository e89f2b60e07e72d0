// Stand-in for the Play Billing service binder (not served).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.Parcel;

public abstract class T0_2 {
    public Parcel t() {
        return Parcel.obtain();
    }

    public abstract Parcel T(Parcel request, int code);

    public abstract int b(int apiVersion, String packageName, String type, Bundle extras);
}
