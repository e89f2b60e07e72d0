package support;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The preview pager's page change: the page leaving shrinks a little and fades.
 */
public final class PageTransition implements ViewPager.PageTransformer {
    public final int kind;

    public PageTransition(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        // The offset is capped at 1, so any page one width or more away is drawn at scale 0.85 and
        // alpha 0.5.
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.15f * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * offset);
    }
}
