/*
 * Keeps a RecyclerTabLayout in step with a ViewPager: scrolling moves the tab indicator by the
 * page offset, and a page chosen while the pager is idle selects its tab.
 */
package editor.effects;

import com.example.eaglegallery.photoeditor.adapters.RecyclerTabLayout;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final RecyclerTabLayout tabLayout;
    public int scrollState;

    public TabPageChangeListener(RecyclerTabLayout tabLayout) {
        super();
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        this.scrollState = i;
    }

    @Override
    public final void onPageSelected(int i) {
        // Scroll state 0 is idle; during a drag or settle, onPageScrolled already moves the
        // indicator.
        if (this.scrollState == 0 && this.tabLayout.indicatorPosition != i) {
            this.tabLayout.selectTab(i);
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
        this.tabLayout.scrollToTab(i, f, false);
    }
}
