// Stand-in for the Tink engine factory in Google Mobile Ads (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

public final class eB {
    public static final eB e = new eB();

    public Object a(String transformation) throws GeneralSecurityException {
        return Cipher.getInstance(transformation);
    }
}
