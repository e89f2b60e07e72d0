/*
 * A Paint whose mode code decides whether text locales are applied. Mode 0 drops setTextLocales
 * calls, and any other mode passes them to Paint. The no-arg and Xfermode constructors set mode 0,
 * so only the flags constructor can choose a non-zero mode.
 */
package text.compat;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    public final int switch_mode;

    public CompatPaint() {
        super();
        switch_mode = 0;
    }

    public CompatPaint(final int flags, final int mode) {
        super(flags);
        switch_mode = mode;
    }

    /** Paint Xfermode */
    public CompatPaint(PorterDuff.Mode mode) {
        // The anti-alias flag plus the given Porter-Duff transfer mode, e.g. CLEAR makes drawing
        // erase the target.
        super(Paint.ANTI_ALIAS_FLAG);
        switch_mode = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    private void applyLocales(final LocaleList ll) {}

    @Override
    public void setTextLocales(LocaleList ll) {
        // Mode 0 ignores text locales
        switch (switch_mode) {
            case 0:
                break;
            default:
                // With a non-zero mode, the locales go to Paint as usual.
                super.setTextLocales(ll);
                break;
        }
    }
}
