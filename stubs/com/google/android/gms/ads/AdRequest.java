// Stand-in for Google Mobile Ads (AdRequest and its Builder); other names of both extend these.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final Bundle networkExtras;
    public final List<String> testDevices;

    public AdRequest(Builder builder) {
        networkExtras = builder.networkExtras;
        testDevices = builder.testDevices;
    }

    public static class Builder {
        public Bundle networkExtras = new Bundle();
        public List<String> testDevices = new ArrayList<>();

        public Builder putExtras(Bundle extras) {
            networkExtras.putAll(extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
