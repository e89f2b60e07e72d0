/*
 * Supplies the pages of a ViewPager that browses stickers by category, one page per position from
 * 0 to 12. For each requested position it inflates a fresh page holding a 4-column RecyclerView,
 * builds that category's list of relative sticker paths, and hands the list to a
 * StickerGridAdapter together with the activity. The returned page view is also the pager's key
 * for that page, so destroyItem removes it directly and isViewFromObject compares by equality. The
 * only state is the activity reference, and the count reported by getCount must match the
 * positions the switch handles.
 */
package app.album;

import editor.effects.StickerGridAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import java.util.ArrayList;

/**
 * The adapter keeps no page cache and no list of paths between calls. Every page is rebuilt from
 * scratch in instantiateItem and discarded in destroyItem. Its only dependency is the editing
 * activity.
 */
public final class CollageView extends PagerAdapter {
    /**
     * The activity is the one context source for the pages. Its base context inflates the page
     * layout, its application context drives the grid layout manager and the sticker adapter, and
     * the activity object itself is passed on to each StickerGridAdapter.
     */
    public final EditImageActivity activity;

    /**
     * Stores the activity for later page creation and does nothing else. No view work happens
     * here, so building the adapter before the activity's views exist is fine as long as
     * instantiateItem runs later.
     */
    public CollageView(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }

    /**
     * Undoes instantiateItem for a page the pager no longer keeps. The object argument is the key
     * that instantiateItem returned, which is the inflated page view itself, so the cast to View
     * holds for any page this adapter created.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view detaches the whole page, including its RecyclerView and
        // StickerGridAdapter. Nothing else holds them here, so a page scrolled back into range is
        // rebuilt by a new instantiateItem call with a new list and a new adapter.
        container.removeView((View) object);
    }

    /**
     * Reports how many sticker categories the pager can show. A ViewPager asks instantiateItem
     * only for positions from 0 up to this count minus one.
     */
    @Override
    public final int getCount() {
        // The value 13 covers exactly cases 0 through 12 of the switch in instantiateItem. If this
        // number grows without a new case, the extra positions fall into the default branch and
        // show a grid with no adapter. If it shrinks, the categories in the highest cases can no
        // longer be reached by swiping.
        return 13;
    }

    // Builds one page of the sticker pager: a 4-column grid for the category at the given position.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The list starts as null so that a position with no matching case keeps it null. The null
        // check after the switch depends on this to skip the adapter.
        ArrayList linkedList = null;
        // A local alias of the field, used only to get the base context for inflation. The later
        // calls read the field directly, so both always refer to the same activity.
        EditImageActivity editImageActivity = this.activity;
        // The layout is inflated with a null root and attachToRoot set to false, so the page is
        // created detached. Because no parent is given, layout params from the root element are
        // not produced at inflation. The view gets its params later, when container.addView runs
        // at the end of this method.
        View view = LayoutInflater.from(editImageActivity.getBaseContext()).inflate(R.layout.collage_sticker_vp_item, (ViewGroup) null, false);
        // The page layout must contain a RecyclerView with this id. If the id were missing,
        // findViewById would return null and the next call would throw a NullPointerException.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.sticker_item_recycler);
        // Each page's list is built once and never changes while its adapter is attached. The
        // fixed-size flag lets the RecyclerView skip a full relayout of itself when the adapter
        // reports item changes.
        recyclerView.setHasFixedSize(true);
        // With 4 spans and one cell per sticker, a category of n stickers fills ceil(n / 4) rows.
        // For example, 53 stickers give 13 full rows of 4 and a 14th row with a single cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity.getApplicationContext(), 4));
        // The position chooses which hard-coded path list to build. Each case creates a new list,
        // so two pages never share one. Paths are relative strings of the form
        // sticker/<folder>/<name>.webp, which StickerGridAdapter receives unchanged and in the
        // order they are added.
        switch (position) {
            // Position 0 uses the "cat" folder with two-digit names. The 53 add calls below fill
            // 14 grid rows, with one sticker in the last row.
            case 0:
                linkedList = new ArrayList();
                linkedList.add("sticker/cat/01.webp");
                linkedList.add("sticker/cat/02.webp");
                linkedList.add("sticker/cat/03.webp");
                linkedList.add("sticker/cat/04.webp");
                linkedList.add("sticker/cat/05.webp");
                linkedList.add("sticker/cat/06.webp");
                linkedList.add("sticker/cat/07.webp");
                linkedList.add("sticker/cat/08.webp");
                linkedList.add("sticker/cat/09.webp");
                linkedList.add("sticker/cat/10.webp");
                linkedList.add("sticker/cat/11.webp");
                linkedList.add("sticker/cat/12.webp");
                linkedList.add("sticker/cat/13.webp");
                linkedList.add("sticker/cat/14.webp");
                linkedList.add("sticker/cat/15.webp");
                linkedList.add("sticker/cat/16.webp");
                linkedList.add("sticker/cat/17.webp");
                linkedList.add("sticker/cat/18.webp");
                linkedList.add("sticker/cat/19.webp");
                linkedList.add("sticker/cat/20.webp");
                linkedList.add("sticker/cat/21.webp");
                linkedList.add("sticker/cat/22.webp");
                linkedList.add("sticker/cat/23.webp");
                linkedList.add("sticker/cat/24.webp");
                linkedList.add("sticker/cat/25.webp");
                linkedList.add("sticker/cat/26.webp");
                linkedList.add("sticker/cat/27.webp");
                linkedList.add("sticker/cat/28.webp");
                linkedList.add("sticker/cat/29.webp");
                linkedList.add("sticker/cat/30.webp");
                linkedList.add("sticker/cat/31.webp");
                linkedList.add("sticker/cat/32.webp");
                linkedList.add("sticker/cat/33.webp");
                linkedList.add("sticker/cat/34.webp");
                linkedList.add("sticker/cat/35.webp");
                linkedList.add("sticker/cat/36.webp");
                linkedList.add("sticker/cat/37.webp");
                linkedList.add("sticker/cat/38.webp");
                linkedList.add("sticker/cat/39.webp");
                linkedList.add("sticker/cat/40.webp");
                linkedList.add("sticker/cat/41.webp");
                linkedList.add("sticker/cat/45.webp");
                linkedList.add("sticker/cat/46.webp");
                linkedList.add("sticker/cat/47.webp");
                linkedList.add("sticker/cat/48.webp");
                linkedList.add("sticker/cat/49.webp");
                linkedList.add("sticker/cat/50.webp");
                linkedList.add("sticker/cat/51.webp");
                linkedList.add("sticker/cat/52.webp");
                linkedList.add("sticker/cat/53.webp");
                linkedList.add("sticker/cat/54.webp");
                linkedList.add("sticker/cat/55.webp");
                linkedList.add("sticker/cat/56.webp");
                // Each case ends in break, so a position never falls through and appends another
                // category's paths to its list.
                break;
            // Position 1 uses the "cheek" folder. Its 53 entries give the same grid shape as
            // position 0: 13 full rows plus a last row with one cell.
            case 1:
                linkedList = new ArrayList();
                linkedList.add("sticker/cheek/01.webp");
                linkedList.add("sticker/cheek/02.webp");
                linkedList.add("sticker/cheek/03.webp");
                linkedList.add("sticker/cheek/04.webp");
                linkedList.add("sticker/cheek/05.webp");
                linkedList.add("sticker/cheek/06.webp");
                linkedList.add("sticker/cheek/07.webp");
                linkedList.add("sticker/cheek/08.webp");
                linkedList.add("sticker/cheek/09.webp");
                linkedList.add("sticker/cheek/10.webp");
                linkedList.add("sticker/cheek/11.webp");
                linkedList.add("sticker/cheek/12.webp");
                linkedList.add("sticker/cheek/13.webp");
                linkedList.add("sticker/cheek/14.webp");
                linkedList.add("sticker/cheek/15.webp");
                linkedList.add("sticker/cheek/16.webp");
                linkedList.add("sticker/cheek/17.webp");
                linkedList.add("sticker/cheek/18.webp");
                linkedList.add("sticker/cheek/19.webp");
                linkedList.add("sticker/cheek/20.webp");
                linkedList.add("sticker/cheek/21.webp");
                linkedList.add("sticker/cheek/22.webp");
                linkedList.add("sticker/cheek/23.webp");
                linkedList.add("sticker/cheek/24.webp");
                linkedList.add("sticker/cheek/25.webp");
                linkedList.add("sticker/cheek/26.webp");
                linkedList.add("sticker/cheek/27.webp");
                linkedList.add("sticker/cheek/28.webp");
                linkedList.add("sticker/cheek/29.webp");
                linkedList.add("sticker/cheek/30.webp");
                linkedList.add("sticker/cheek/31.webp");
                linkedList.add("sticker/cheek/32.webp");
                linkedList.add("sticker/cheek/33.webp");
                linkedList.add("sticker/cheek/34.webp");
                linkedList.add("sticker/cheek/35.webp");
                linkedList.add("sticker/cheek/36.webp");
                linkedList.add("sticker/cheek/37.webp");
                linkedList.add("sticker/cheek/38.webp");
                linkedList.add("sticker/cheek/39.webp");
                linkedList.add("sticker/cheek/40.webp");
                linkedList.add("sticker/cheek/41.webp");
                linkedList.add("sticker/cheek/42.webp");
                linkedList.add("sticker/cheek/43.webp");
                linkedList.add("sticker/cheek/44.webp");
                linkedList.add("sticker/cheek/45.webp");
                linkedList.add("sticker/cheek/47.webp");
                linkedList.add("sticker/cheek/48.webp");
                linkedList.add("sticker/cheek/49.webp");
                linkedList.add("sticker/cheek/50.webp");
                linkedList.add("sticker/cheek/51.webp");
                linkedList.add("sticker/cheek/52.webp");
                linkedList.add("sticker/cheek/53.webp");
                linkedList.add("sticker/cheek/54.webp");
                break;
            // Position 2 uses the "diadem" folder. Its 40 entries fill exactly 10 rows of 4,
            // leaving no partial last row.
            case 2:
                linkedList = new ArrayList();
                linkedList.add("sticker/diadem/01.webp");
                linkedList.add("sticker/diadem/02.webp");
                linkedList.add("sticker/diadem/03.webp");
                linkedList.add("sticker/diadem/04.webp");
                linkedList.add("sticker/diadem/05.webp");
                linkedList.add("sticker/diadem/06.webp");
                linkedList.add("sticker/diadem/07.webp");
                linkedList.add("sticker/diadem/08.webp");
                linkedList.add("sticker/diadem/09.webp");
                linkedList.add("sticker/diadem/10.webp");
                linkedList.add("sticker/diadem/11.webp");
                linkedList.add("sticker/diadem/12.webp");
                linkedList.add("sticker/diadem/13.webp");
                linkedList.add("sticker/diadem/14.webp");
                linkedList.add("sticker/diadem/15.webp");
                linkedList.add("sticker/diadem/16.webp");
                linkedList.add("sticker/diadem/17.webp");
                linkedList.add("sticker/diadem/18.webp");
                linkedList.add("sticker/diadem/19.webp");
                linkedList.add("sticker/diadem/20.webp");
                linkedList.add("sticker/diadem/21.webp");
                linkedList.add("sticker/diadem/22.webp");
                linkedList.add("sticker/diadem/23.webp");
                linkedList.add("sticker/diadem/24.webp");
                linkedList.add("sticker/diadem/25.webp");
                linkedList.add("sticker/diadem/26.webp");
                linkedList.add("sticker/diadem/27.webp");
                linkedList.add("sticker/diadem/28.webp");
                linkedList.add("sticker/diadem/29.webp");
                linkedList.add("sticker/diadem/30.webp");
                linkedList.add("sticker/diadem/31.webp");
                linkedList.add("sticker/diadem/32.webp");
                linkedList.add("sticker/diadem/33.webp");
                linkedList.add("sticker/diadem/34.webp");
                linkedList.add("sticker/diadem/35.webp");
                linkedList.add("sticker/diadem/36.webp");
                linkedList.add("sticker/diadem/37.webp");
                linkedList.add("sticker/diadem/38.webp");
                linkedList.add("sticker/diadem/39.webp");
                linkedList.add("sticker/diadem/40.webp");
                break;
            // Position 3 uses the "eye" folder. Its 42 entries give 10 full rows plus a last row
            // with 2 cells.
            case 3:
                linkedList = new ArrayList();
                linkedList.add("sticker/eye/01.webp");
                linkedList.add("sticker/eye/02.webp");
                linkedList.add("sticker/eye/03.webp");
                linkedList.add("sticker/eye/04.webp");
                linkedList.add("sticker/eye/05.webp");
                linkedList.add("sticker/eye/06.webp");
                linkedList.add("sticker/eye/07.webp");
                linkedList.add("sticker/eye/08.webp");
                linkedList.add("sticker/eye/09.webp");
                linkedList.add("sticker/eye/10.webp");
                linkedList.add("sticker/eye/11.webp");
                linkedList.add("sticker/eye/12.webp");
                linkedList.add("sticker/eye/13.webp");
                linkedList.add("sticker/eye/14.webp");
                linkedList.add("sticker/eye/15.webp");
                linkedList.add("sticker/eye/16.webp");
                linkedList.add("sticker/eye/17.webp");
                linkedList.add("sticker/eye/18.webp");
                linkedList.add("sticker/eye/19.webp");
                linkedList.add("sticker/eye/20.webp");
                linkedList.add("sticker/eye/21.webp");
                linkedList.add("sticker/eye/22.webp");
                linkedList.add("sticker/eye/23.webp");
                linkedList.add("sticker/eye/25.webp");
                linkedList.add("sticker/eye/26.webp");
                linkedList.add("sticker/eye/27.webp");
                linkedList.add("sticker/eye/28.webp");
                linkedList.add("sticker/eye/29.webp");
                linkedList.add("sticker/eye/30.webp");
                linkedList.add("sticker/eye/31.webp");
                linkedList.add("sticker/eye/32.webp");
                linkedList.add("sticker/eye/33.webp");
                linkedList.add("sticker/eye/34.webp");
                linkedList.add("sticker/eye/35.webp");
                linkedList.add("sticker/eye/36.webp");
                linkedList.add("sticker/eye/37.webp");
                linkedList.add("sticker/eye/38.webp");
                linkedList.add("sticker/eye/39.webp");
                linkedList.add("sticker/eye/40.webp");
                linkedList.add("sticker/eye/41.webp");
                linkedList.add("sticker/eye/42.webp");
                linkedList.add("sticker/eye/43.webp");
                break;
            // Position 4 uses the "giddy" folder. Its 33 entries give 8 full rows and a ninth row
            // with a single cell.
            case 4:
                linkedList = new ArrayList();
                linkedList.add("sticker/giddy/01.webp");
                linkedList.add("sticker/giddy/02.webp");
                linkedList.add("sticker/giddy/03.webp");
                linkedList.add("sticker/giddy/04.webp");
                linkedList.add("sticker/giddy/05.webp");
                linkedList.add("sticker/giddy/06.webp");
                linkedList.add("sticker/giddy/07.webp");
                linkedList.add("sticker/giddy/08.webp");
                linkedList.add("sticker/giddy/09.webp");
                linkedList.add("sticker/giddy/10.webp");
                linkedList.add("sticker/giddy/11.webp");
                linkedList.add("sticker/giddy/12.webp");
                linkedList.add("sticker/giddy/13.webp");
                linkedList.add("sticker/giddy/14.webp");
                linkedList.add("sticker/giddy/15.webp");
                linkedList.add("sticker/giddy/16.webp");
                linkedList.add("sticker/giddy/17.webp");
                linkedList.add("sticker/giddy/18.webp");
                linkedList.add("sticker/giddy/19.webp");
                linkedList.add("sticker/giddy/20.webp");
                linkedList.add("sticker/giddy/21.webp");
                linkedList.add("sticker/giddy/22.webp");
                linkedList.add("sticker/giddy/23.webp");
                linkedList.add("sticker/giddy/24.webp");
                linkedList.add("sticker/giddy/25.webp");
                linkedList.add("sticker/giddy/26.webp");
                linkedList.add("sticker/giddy/27.webp");
                linkedList.add("sticker/giddy/28.webp");
                linkedList.add("sticker/giddy/29.webp");
                linkedList.add("sticker/giddy/30.webp");
                linkedList.add("sticker/giddy/31.webp");
                linkedList.add("sticker/giddy/32.webp");
                linkedList.add("sticker/giddy/36.webp");
                break;
            // Position 5 uses the "glasses" folder. Its 40 entries fill exactly 10 rows of 4.
            case 5:
                linkedList = new ArrayList();
                linkedList.add("sticker/glasses/01.webp");
                linkedList.add("sticker/glasses/02.webp");
                linkedList.add("sticker/glasses/03.webp");
                linkedList.add("sticker/glasses/04.webp");
                linkedList.add("sticker/glasses/05.webp");
                linkedList.add("sticker/glasses/06.webp");
                linkedList.add("sticker/glasses/07.webp");
                linkedList.add("sticker/glasses/08.webp");
                linkedList.add("sticker/glasses/09.webp");
                linkedList.add("sticker/glasses/10.webp");
                linkedList.add("sticker/glasses/11.webp");
                linkedList.add("sticker/glasses/12.webp");
                linkedList.add("sticker/glasses/13.webp");
                linkedList.add("sticker/glasses/14.webp");
                linkedList.add("sticker/glasses/15.webp");
                linkedList.add("sticker/glasses/16.webp");
                linkedList.add("sticker/glasses/17.webp");
                linkedList.add("sticker/glasses/18.webp");
                linkedList.add("sticker/glasses/19.webp");
                linkedList.add("sticker/glasses/20.webp");
                linkedList.add("sticker/glasses/21.webp");
                linkedList.add("sticker/glasses/22.webp");
                linkedList.add("sticker/glasses/23.webp");
                linkedList.add("sticker/glasses/24.webp");
                linkedList.add("sticker/glasses/25.webp");
                linkedList.add("sticker/glasses/26.webp");
                linkedList.add("sticker/glasses/27.webp");
                linkedList.add("sticker/glasses/28.webp");
                linkedList.add("sticker/glasses/29.webp");
                linkedList.add("sticker/glasses/30.webp");
                linkedList.add("sticker/glasses/31.webp");
                linkedList.add("sticker/glasses/32.webp");
                linkedList.add("sticker/glasses/33.webp");
                linkedList.add("sticker/glasses/34.webp");
                linkedList.add("sticker/glasses/35.webp");
                linkedList.add("sticker/glasses/36.webp");
                linkedList.add("sticker/glasses/37.webp");
                linkedList.add("sticker/glasses/38.webp");
                linkedList.add("sticker/glasses/39.webp");
                linkedList.add("sticker/glasses/40.webp");
                break;
            // Position 6 uses the "tie" folder, the shortest of the two-digit lists here. Its 23
            // entries give 5 full rows and a sixth row with 3 cells.
            case 6:
                linkedList = new ArrayList();
                linkedList.add("sticker/tie/01.webp");
                linkedList.add("sticker/tie/02.webp");
                linkedList.add("sticker/tie/03.webp");
                linkedList.add("sticker/tie/04.webp");
                linkedList.add("sticker/tie/05.webp");
                linkedList.add("sticker/tie/06.webp");
                linkedList.add("sticker/tie/07.webp");
                linkedList.add("sticker/tie/08.webp");
                linkedList.add("sticker/tie/09.webp");
                linkedList.add("sticker/tie/10.webp");
                linkedList.add("sticker/tie/11.webp");
                linkedList.add("sticker/tie/12.webp");
                linkedList.add("sticker/tie/13.webp");
                linkedList.add("sticker/tie/14.webp");
                linkedList.add("sticker/tie/15.webp");
                linkedList.add("sticker/tie/16.webp");
                linkedList.add("sticker/tie/17.webp");
                linkedList.add("sticker/tie/18.webp");
                linkedList.add("sticker/tie/19.webp");
                linkedList.add("sticker/tie/20.webp");
                linkedList.add("sticker/tie/21.webp");
                linkedList.add("sticker/tie/22.webp");
                linkedList.add("sticker/tie/23.webp");
                break;
            // Position 7 uses the folder named "heard", spelled as it is on disk. The paths must
            // match that spelling exactly. Its 26 entries give 6 full rows and a seventh row with
            // 2 cells.
            case 7:
                linkedList = new ArrayList();
                linkedList.add("sticker/heard/01.webp");
                linkedList.add("sticker/heard/02.webp");
                linkedList.add("sticker/heard/03.webp");
                linkedList.add("sticker/heard/04.webp");
                linkedList.add("sticker/heard/06.webp");
                linkedList.add("sticker/heard/07.webp");
                linkedList.add("sticker/heard/08.webp");
                linkedList.add("sticker/heard/09.webp");
                linkedList.add("sticker/heard/10.webp");
                linkedList.add("sticker/heard/11.webp");
                linkedList.add("sticker/heard/12.webp");
                linkedList.add("sticker/heard/13.webp");
                linkedList.add("sticker/heard/14.webp");
                linkedList.add("sticker/heard/15.webp");
                linkedList.add("sticker/heard/16.webp");
                linkedList.add("sticker/heard/17.webp");
                linkedList.add("sticker/heard/18.webp");
                linkedList.add("sticker/heard/19.webp");
                linkedList.add("sticker/heard/20.webp");
                linkedList.add("sticker/heard/21.webp");
                linkedList.add("sticker/heard/23.webp");
                linkedList.add("sticker/heard/26.webp");
                linkedList.add("sticker/heard/27.webp");
                linkedList.add("sticker/heard/28.webp");
                linkedList.add("sticker/heard/31.webp");
                linkedList.add("sticker/heard/37.webp");
                break;
            // Position 8 uses the "emoji" folder, the only one here with three-digit names, so a
            // new entry must be zero-padded to three digits, such as emoji/007.webp. Its 88 add
            // calls make the longest list, filling exactly 22 rows of 4.
            case 8:
                linkedList = new ArrayList();
                linkedList.add("sticker/emoji/001.webp");
                linkedList.add("sticker/emoji/002.webp");
                linkedList.add("sticker/emoji/003.webp");
                linkedList.add("sticker/emoji/004.webp");
                linkedList.add("sticker/emoji/005.webp");
                linkedList.add("sticker/emoji/006.webp");
                linkedList.add("sticker/emoji/007.webp");
                linkedList.add("sticker/emoji/008.webp");
                linkedList.add("sticker/emoji/009.webp");
                linkedList.add("sticker/emoji/010.webp");
                linkedList.add("sticker/emoji/011.webp");
                linkedList.add("sticker/emoji/012.webp");
                linkedList.add("sticker/emoji/013.webp");
                linkedList.add("sticker/emoji/014.webp");
                linkedList.add("sticker/emoji/015.webp");
                linkedList.add("sticker/emoji/016.webp");
                linkedList.add("sticker/emoji/017.webp");
                linkedList.add("sticker/emoji/018.webp");
                linkedList.add("sticker/emoji/019.webp");
                linkedList.add("sticker/emoji/020.webp");
                linkedList.add("sticker/emoji/021.webp");
                linkedList.add("sticker/emoji/022.webp");
                linkedList.add("sticker/emoji/023.webp");
                linkedList.add("sticker/emoji/024.webp");
                linkedList.add("sticker/emoji/025.webp");
                linkedList.add("sticker/emoji/026.webp");
                linkedList.add("sticker/emoji/027.webp");
                linkedList.add("sticker/emoji/028.webp");
                linkedList.add("sticker/emoji/029.webp");
                linkedList.add("sticker/emoji/030.webp");
                linkedList.add("sticker/emoji/031.webp");
                linkedList.add("sticker/emoji/032.webp");
                linkedList.add("sticker/emoji/033.webp");
                linkedList.add("sticker/emoji/034.webp");
                linkedList.add("sticker/emoji/035.webp");
                linkedList.add("sticker/emoji/036.webp");
                linkedList.add("sticker/emoji/037.webp");
                linkedList.add("sticker/emoji/038.webp");
                linkedList.add("sticker/emoji/039.webp");
                linkedList.add("sticker/emoji/040.webp");
                linkedList.add("sticker/emoji/041.webp");
                linkedList.add("sticker/emoji/042.webp");
                linkedList.add("sticker/emoji/043.webp");
                linkedList.add("sticker/emoji/044.webp");
                linkedList.add("sticker/emoji/045.webp");
                linkedList.add("sticker/emoji/046.webp");
                linkedList.add("sticker/emoji/047.webp");
                linkedList.add("sticker/emoji/048.webp");
                linkedList.add("sticker/emoji/049.webp");
                linkedList.add("sticker/emoji/050.webp");
                linkedList.add("sticker/emoji/051.webp");
                linkedList.add("sticker/emoji/052.webp");
                linkedList.add("sticker/emoji/053.webp");
                linkedList.add("sticker/emoji/054.webp");
                linkedList.add("sticker/emoji/055.webp");
                linkedList.add("sticker/emoji/056.webp");
                linkedList.add("sticker/emoji/057.webp");
                linkedList.add("sticker/emoji/058.webp");
                linkedList.add("sticker/emoji/058.webp");
                linkedList.add("sticker/emoji/060.webp");
                linkedList.add("sticker/emoji/063.webp");
                linkedList.add("sticker/emoji/077.webp");
                linkedList.add("sticker/emoji/084.webp");
                linkedList.add("sticker/emoji/085.webp");
                linkedList.add("sticker/emoji/105.webp");
                linkedList.add("sticker/emoji/111.webp");
                linkedList.add("sticker/emoji/112.webp");
                linkedList.add("sticker/emoji/114.webp");
                linkedList.add("sticker/emoji/120.webp");
                linkedList.add("sticker/emoji/131.webp");
                linkedList.add("sticker/emoji/134.webp");
                linkedList.add("sticker/emoji/135.webp");
                linkedList.add("sticker/emoji/136.webp");
                linkedList.add("sticker/emoji/157.webp");
                linkedList.add("sticker/emoji/168.webp");
                linkedList.add("sticker/emoji/169.webp");
                linkedList.add("sticker/emoji/170.webp");
                linkedList.add("sticker/emoji/171.webp");
                linkedList.add("sticker/emoji/172.webp");
                linkedList.add("sticker/emoji/174.webp");
                linkedList.add("sticker/emoji/175.webp");
                linkedList.add("sticker/emoji/177.webp");
                linkedList.add("sticker/emoji/179.webp");
                linkedList.add("sticker/emoji/182.webp");
                linkedList.add("sticker/emoji/183.webp");
                linkedList.add("sticker/emoji/184.webp");
                linkedList.add("sticker/emoji/188.webp");
                linkedList.add("sticker/emoji/190.webp");
                break;
            // Position 9 uses the "text" folder. The grid shows entries in the order of the add
            // calls, not sorted by file name, so 48.webp appears between 24.webp and 25.webp. Its
            // 36 entries fill exactly 9 rows.
            case 9:
                linkedList = new ArrayList();
                linkedList.add("sticker/text/01.webp");
                linkedList.add("sticker/text/04.webp");
                linkedList.add("sticker/text/05.webp");
                linkedList.add("sticker/text/06.webp");
                linkedList.add("sticker/text/07.webp");
                linkedList.add("sticker/text/08.webp");
                linkedList.add("sticker/text/09.webp");
                linkedList.add("sticker/text/11.webp");
                linkedList.add("sticker/text/12.webp");
                linkedList.add("sticker/text/13.webp");
                linkedList.add("sticker/text/14.webp");
                linkedList.add("sticker/text/15.webp");
                linkedList.add("sticker/text/16.webp");
                linkedList.add("sticker/text/19.webp");
                linkedList.add("sticker/text/20.webp");
                linkedList.add("sticker/text/21.webp");
                linkedList.add("sticker/text/22.webp");
                linkedList.add("sticker/text/24.webp");
                linkedList.add("sticker/text/48.webp");
                linkedList.add("sticker/text/25.webp");
                linkedList.add("sticker/text/26.webp");
                linkedList.add("sticker/text/27.webp");
                linkedList.add("sticker/text/28.webp");
                linkedList.add("sticker/text/30.webp");
                linkedList.add("sticker/text/35.webp");
                linkedList.add("sticker/text/37.webp");
                linkedList.add("sticker/text/38.webp");
                linkedList.add("sticker/text/39.webp");
                linkedList.add("sticker/text/40.webp");
                linkedList.add("sticker/text/41.webp");
                linkedList.add("sticker/text/43.webp");
                linkedList.add("sticker/text/44.webp");
                linkedList.add("sticker/text/45.webp");
                linkedList.add("sticker/text/46.webp");
                linkedList.add("sticker/text/47.webp");
                linkedList.add("sticker/text/49.webp");
                break;
            // Position 10 uses the "other" folder. Its 48 entries fill exactly 12 rows of 4.
            case 10:
                linkedList = new ArrayList();
                linkedList.add("sticker/other/01.webp");
                linkedList.add("sticker/other/02.webp");
                linkedList.add("sticker/other/03.webp");
                linkedList.add("sticker/other/04.webp");
                linkedList.add("sticker/other/05.webp");
                linkedList.add("sticker/other/06.webp");
                linkedList.add("sticker/other/07.webp");
                linkedList.add("sticker/other/10.webp");
                linkedList.add("sticker/other/11.webp");
                linkedList.add("sticker/other/12.webp");
                linkedList.add("sticker/other/13.webp");
                linkedList.add("sticker/other/14.webp");
                linkedList.add("sticker/other/15.webp");
                linkedList.add("sticker/other/16.webp");
                linkedList.add("sticker/other/17.webp");
                linkedList.add("sticker/other/18.webp");
                linkedList.add("sticker/other/19.webp");
                linkedList.add("sticker/other/20.webp");
                linkedList.add("sticker/other/21.webp");
                linkedList.add("sticker/other/22.webp");
                linkedList.add("sticker/other/23.webp");
                linkedList.add("sticker/other/24.webp");
                linkedList.add("sticker/other/26.webp");
                linkedList.add("sticker/other/27.webp");
                linkedList.add("sticker/other/28.webp");
                linkedList.add("sticker/other/30.webp");
                linkedList.add("sticker/other/31.webp");
                linkedList.add("sticker/other/32.webp");
                linkedList.add("sticker/other/33.webp");
                linkedList.add("sticker/other/34.webp");
                linkedList.add("sticker/other/35.webp");
                linkedList.add("sticker/other/36.webp");
                linkedList.add("sticker/other/37.webp");
                linkedList.add("sticker/other/38.webp");
                linkedList.add("sticker/other/39.webp");
                linkedList.add("sticker/other/40.webp");
                linkedList.add("sticker/other/41.webp");
                linkedList.add("sticker/other/42.webp");
                linkedList.add("sticker/other/43.webp");
                linkedList.add("sticker/other/44.webp");
                linkedList.add("sticker/other/45.webp");
                linkedList.add("sticker/other/46.webp");
                linkedList.add("sticker/other/47.webp");
                linkedList.add("sticker/other/48.webp");
                linkedList.add("sticker/other/49.webp");
                linkedList.add("sticker/other/50.webp");
                linkedList.add("sticker/other/51.webp");
                linkedList.add("sticker/other/52.webp");
                break;
            // Position 11 uses the "muscle" folder, the only one whose file names carry a muscle_
            // prefix before the number. A new entry must follow that pattern to match the files.
            // Its 18 entries give 4 full rows and a fifth row with 2 cells.
            case 11:
                linkedList = new ArrayList();
                linkedList.add("sticker/muscle/muscle_01.webp");
                linkedList.add("sticker/muscle/muscle_02.webp");
                linkedList.add("sticker/muscle/muscle_03.webp");
                linkedList.add("sticker/muscle/muscle_04.webp");
                linkedList.add("sticker/muscle/muscle_05.webp");
                linkedList.add("sticker/muscle/muscle_06.webp");
                linkedList.add("sticker/muscle/muscle_07.webp");
                linkedList.add("sticker/muscle/muscle_08.webp");
                linkedList.add("sticker/muscle/muscle_09.webp");
                linkedList.add("sticker/muscle/muscle_10.webp");
                linkedList.add("sticker/muscle/muscle_11.webp");
                linkedList.add("sticker/muscle/muscle_12.webp");
                linkedList.add("sticker/muscle/muscle_13.webp");
                linkedList.add("sticker/muscle/muscle_14.webp");
                linkedList.add("sticker/muscle/muscle_15.webp");
                linkedList.add("sticker/muscle/muscle_16.webp");
                linkedList.add("sticker/muscle/muscle_17.webp");
                linkedList.add("sticker/muscle/muscle_18.webp");
                break;
            // Position 12, the last one that getCount allows, uses the folder named "tatoo",
            // spelled as it is on disk. Its 18 entries give the same 5-row grid as position 11.
            case 12:
                linkedList = new ArrayList();
                linkedList.add("sticker/tatoo/01.webp");
                linkedList.add("sticker/tatoo/02.webp");
                linkedList.add("sticker/tatoo/03.webp");
                linkedList.add("sticker/tatoo/04.webp");
                linkedList.add("sticker/tatoo/05.webp");
                linkedList.add("sticker/tatoo/06.webp");
                linkedList.add("sticker/tatoo/07.webp");
                linkedList.add("sticker/tatoo/08.webp");
                linkedList.add("sticker/tatoo/09.webp");
                linkedList.add("sticker/tatoo/10.webp");
                linkedList.add("sticker/tatoo/11.webp");
                linkedList.add("sticker/tatoo/12.webp");
                linkedList.add("sticker/tatoo/13.webp");
                linkedList.add("sticker/tatoo/14.webp");
                linkedList.add("sticker/tatoo/15.webp");
                linkedList.add("sticker/tatoo/16.webp");
                linkedList.add("sticker/tatoo/17.webp");
                linkedList.add("sticker/tatoo/18.webp");
                break;
            // The pager never reaches this branch while getCount returns 13, because positions
            // only run from 0 to 12. It matters only if the count and the cases drift apart. In
            // that case the list stays null and the page still appears, with an empty grid.
            default:
                break;
        }
        // Positions outside the known categories get no adapter.
        if (linkedList != null) {
            // A new StickerGridAdapter is built for every page instance. It receives the
            // application context, this page's list, and the activity as separate arguments. The
            // list object belongs to this adapter alone, because the switch above created it for
            // this one call.
            recyclerView.setAdapter(new StickerGridAdapter(this.activity.getApplicationContext(), linkedList, this.activity));
        }
        // Adding the view here is required: a ViewPager expects instantiateItem to attach the page
        // to the container itself. A page that was inflated but never added would not be shown,
        // even though its key was returned.
        container.addView(view);
        // The page view itself is returned as the key for this position. The pager hands the same
        // object back to destroyItem and isViewFromObject, so those methods can treat it as the
        // view.
        return view;
    }

    /**
     * The pager calls this to match a child view to a key from instantiateItem. Since the key is
     * the page view itself, a view matches only the key that was created with it.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The call relies on the key being the same object as the view. If instantiateItem ever
        // returned a different key, such as the path list, this check would fail and the pager
        // could no longer match its pages to their views.
        return view.equals(object);
    }
}
