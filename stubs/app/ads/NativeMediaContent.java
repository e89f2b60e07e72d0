// Stand-in for Google Mobile Ads (MediaContent): the video controller and the service's content.
package app.ads;

import com.google.android.gms.internal.ads.E8;

import shared.StateHolder;

public class NativeMediaContent {
    public final StateHolder controller = new StateHolder();
    public final E8 content = new E8();
}
