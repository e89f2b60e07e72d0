// Stand-in for Google Mobile Ads (the mediation adapter creator handed to the ads client).
package com.google.android.gms.internal.ads;

public class Fa {
}
