// Stand-in for a fragment special-effects entry (an obfuscated name in androidx.fragment.app that is no class of the served fragment 1.4.1).
package app.fragment;

import android.view.View;

public class EffectsInfo {
    public Object a;
    public Host c;

    public static class Host {
        public View Y;
    }
}
