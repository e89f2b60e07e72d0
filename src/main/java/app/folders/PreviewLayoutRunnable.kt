/*
 * A Runnable for BgChangerDialog's preview: action 0 sizes the removal animation and the
 * background image to imgPreview and shows the background, and any other code hides the animation.
 */
package app.folders

import android.view.View
import android.widget.RelativeLayout

class PreviewLayoutRunnable(private val host: BgChangerDialog, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val layoutParams = host.removingAnimation.layoutParams as RelativeLayout.LayoutParams
                // imgPreview reports 0 by 0 until it is laid out, so this must run after layout,
                // for example from a posted call.
                layoutParams.width = host.imgPreview.getWidth()
                layoutParams.height = host.imgPreview.getHeight()
                host.removingAnimation.layoutParams = layoutParams
                val layoutParams2 = host.imageBackground.layoutParams as RelativeLayout.LayoutParams
                layoutParams2.width = host.imgPreview.getWidth()
                layoutParams2.height = host.imgPreview.getHeight()
                host.imageBackground.setLayoutParams(layoutParams2)
                host.imageBackground.visibility = View.VISIBLE
            }
            else -> host.removingAnimation.visibility = View.GONE
        }
    }
}
