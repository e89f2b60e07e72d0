package app.home

import app.util.AppUtils
import com.example.eaglegallery.ui.fragments.HomeFragment
import java.util.Calendar
import model.MediaItem

/**
 * The images and videos of the Photos tab's "memories": each task keeps those added in its own
 * span of time (date_added, in seconds), newest first.
 */
private fun addedBetween(fragment: HomeFragment, after: Long?, until: Long?): ArrayList<MediaItem> {
    val context = fragment.requireContext()
    // With no lower bound the upper one is ignored and everything is returned.
    if (after == null) return AppUtils.queryMedia(context, null, null)
    if (until == null) return AppUtils.queryMedia(context, "date_added > ?", arrayOf(after.toString()))
    // The lower bound is exclusive and the upper one inclusive, so adjacent spans neither overlap
    // nor leave a gap.
    return AppUtils.queryMedia(context, "date_added > ? AND date_added <= ?", arrayOf(after.toString(), until.toString()))
}

/** Seconds of the moment that lies the given days and years before now. */
private fun secondsAgo(days: Int, years: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_YEAR, -days)
    calendar.add(Calendar.YEAR, -years)
    // date_added is in seconds, hence / 1000.
    return calendar.timeInMillis / 1000
}

/** Added in the last seven days. */
class LastWeekImagesTask(private val fragment: HomeFragment) {
    fun load() = addedBetween(fragment, secondsAgo(7, 0), null)
}

/** Added between two years and one year ago. */
class OneYearImagesTask(private val fragment: HomeFragment) {
    /**
     * Covers the span (2 years ago, 1 year ago]. TwoYearImagesTask starts where this one ends.
     */
    fun load() = addedBetween(fragment, secondsAgo(0, 2), secondsAgo(0, 1))
}

/** Added between three years and two years ago. */
class TwoYearImagesTask(private val fragment: HomeFragment) {
    fun load() = addedBetween(fragment, secondsAgo(0, 3), secondsAgo(0, 2))
}

/** Every image and video. */
class AllImagesTask(private val fragment: HomeFragment) {
    fun load() = addedBetween(fragment, null, null)
}
