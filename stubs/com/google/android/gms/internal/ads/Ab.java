// Stand-in for Google Mobile Ads (NativeAd). No native ad ever loads here, so nothing makes one
// but a test; its assets are the texts it is given.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import app.ads.NativeMediaContent;

public class Ab implements J3.c_2 {
    public final Assets a;
    public final Icon c;
    private final String body;
    private final NativeMediaContent media = new NativeMediaContent();

    public Ab(Assets assets, String body, Icon icon) {
        this.a = assets;
        this.body = body;
        this.c = icon;
    }

    /** The ad's text assets; each read stands for a call to the ad service. */
    public static class Assets {
        public String headline, callToAction, price, store, advertiser;

        public String D() throws RemoteException {
            return headline;
        }

        public String o() throws RemoteException {
            return callToAction;
        }

        public String r() throws RemoteException {
            return price;
        }

        public String w() throws RemoteException {
            return store;
        }

        public String m() throws RemoteException {
            return advertiser;
        }
    }

    public static class Icon {
        public Drawable u;
    }

    /** The body text. */
    public String b() {
        return body;
    }

    public NativeMediaContent c() {
        return media;
    }

    /** destroy. */
    @Override
    public void a() {
    }
}
