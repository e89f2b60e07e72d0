// Stand-in for a Google Mobile Ads internal parsable byte array (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class f0_2 {
    public byte[] b;
    public int c;
    public int d;

    public f0_2(byte marker, int size) {
        this.b = new byte[size];
        this.d = size;
    }

    // Resets to a fresh array of the given limit.
    public void b(int limit) {
        if (b.length < limit) {
            b = new byte[limit];
        }
        c = 0;
        d = limit;
    }

    public void c(int limit, byte[] data) {
        b = data;
        d = limit;
        c = 0;
    }

    public void e(int position) {
        c = position;
    }

    public void f(int count) {
        c += count;
    }

    public int g() {
        return d - c;
    }

    public int s() {
        return b[c++] & 0xFF;
    }

    public int y() {
        int value = (b[c] & 0xFF) << 8 | (b[c + 1] & 0xFF);
        c += 2;
        return value;
    }
}
