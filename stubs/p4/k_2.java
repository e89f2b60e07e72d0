// Stand-in for the Firebase measurement database (not served); only the members the app calls.
package p4;

import android.database.sqlite.SQLiteDatabase;

public abstract class k_2 {
    public Object t;
    public Holder u_3;

    public abstract void i0();

    public abstract void j0();

    public abstract SQLiteDatabase A0();

    public static class Holder {
        public M_2 y;
    }
}
