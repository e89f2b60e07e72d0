// Stand-in for a Google Mobile Ads internal immutable list (not served).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class sw extends ArrayList<Object> {
}
