/*
 * One ViewPager listener is shared by three screens: mode 0 for MainActivity, 1 for
 * PreviewPhotosActivity and any other value for WhatsAppPreviewActivity. On page selection, the
 * listener switches on the mode and casts the activity to that screen's type, so a mode that does
 * not match the activity throws ClassCastException. Scroll and scroll-state callbacks are routed
 * to per-mode private handlers, which are all empty, so only page selection has an effect.
 */
package app.start

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import androidx.core.content.ContextCompat
import com.example.eaglegallery.R

class TabPageChangeListener(
    private val activity: AppCompatActivity,
    private val mode: Int
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            0 -> onMainPageScrolled(position, positionOffset)
            1 -> onPreviewPageScrolled(position, positionOffset)
            else -> onWhatsAppPageScrolled(position, positionOffset)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            0 -> onMainScrollStateChanged(state)
            1 -> onPreviewScrollStateChanged(state)
            else -> onWhatsAppScrollStateChanged(state)
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                val activity = activity as com.example.eaglegallery.ui.activities.MainActivity
                // The selected tab label turns white and the other two turn gray. A position
                // outside 0 to 2 leaves the colors unchanged.
                when (position) {
                    0 -> {
                        activity.tabPhotos.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        activity.tabAlbum.setTextColor(ContextCompat.getColor(activity, R.color.gray))
                        activity.tabTools.setTextColor(ContextCompat.getColor(activity, R.color.gray))
                    }

                    1 -> {
                        activity.tabPhotos.setTextColor(ContextCompat.getColor(activity, R.color.gray))
                        activity.tabAlbum.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        activity.tabTools.setTextColor(ContextCompat.getColor(activity, R.color.gray))
                    }

                    2 -> {
                        activity.tabPhotos.setTextColor(ContextCompat.getColor(activity, R.color.gray))
                        activity.tabAlbum.setTextColor(ContextCompat.getColor(activity, R.color.gray))
                        activity.tabTools.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    }

                }
            }

            1 -> {
                val activity = activity as com.example.eaglegallery.ui.activities.home.PreviewPhotosActivity
                // photos is indexed by the pager position, so its order must match the pages. An
                // item whose type string contains "video", for example "video/mp4", hides the edit
                // layout, and every other item shows it.
                val mediaItem = activity.photos[position]
                if (mediaItem.type.contains("video")) {
                    activity.layoutEdit.visibility = View.GONE
                } else {
                    activity.layoutEdit.visibility = View.VISIBLE
                }
            }

            else -> {
                val wpActivity =
                    activity as com.example.eaglegallery.ui.activities.home.whatsapp.activities.WhatsAppPreviewActivity
                // currentPosition is set before showImage, so the activity's stored position
                // already matches the page being shown.
                wpActivity.currentPosition = position
                wpActivity.showImage(position)
            }
        }
    }

    /**
     * These handlers do nothing, so scroll progress and scroll-state changes have no effect in any
     * mode.
     */
    private fun onWhatsAppScrollStateChanged(state: Int) { }
    private fun onMainScrollStateChanged(state: Int) { }
    private fun onPreviewScrollStateChanged(state: Int) { }

    private fun onPreviewPageScrolled(position: Int, positionOffset: Float) { }
    private fun onWhatsAppPageScrolled(position: Int, positionOffset: Float) { }
    private fun onMainPageScrolled(position: Int, positionOffset: Float) { }
}
