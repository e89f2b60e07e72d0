/*
 * Glide target that puts a loaded drawable into BgChangerActivity's floating image. When Glide
 * starts the request, onLoadStarted first shows DashboardActivity.sharedBitmap in the same view
 * through a separate Glide load, giving the view something to show before the result arrives.
 * onResourceReady then sets the loaded drawable on that view. Both callbacks make the floating
 * image, the backgrounds layout and the save button visible, so the controls appear whichever of
 * them runs. Clearing and failure leave the views as they are.
 */
package app.start

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.BgChangerActivity
import com.example.eaglegallery.ui.activities.DashboardActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BackgroundLoadTarget(private val activity: BgChangerActivity) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    /**
     * Runs when the load begins, before onResourceReady, and is the only place the please-wait
     * toast is raised.
     */
    override fun onLoadStarted(placeholder: Drawable?) {
        Glide.with(activity).asDrawable().load(DashboardActivity.sharedBitmap)
            .into(activity.floatingImage)
        Toast.makeText(activity, activity.resources.getString(R.string.please_wait), Toast.LENGTH_LONG)
            .show()
        activity.floatingImage.visibility = View.VISIBLE
        activity.backgroundsLayout.visibility = View.VISIBLE
        activity.btnSave.visibility = View.VISIBLE
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val resultdrawable = resource as Drawable
        activity.floatingImage.setImageDrawable(resultdrawable)
        activity.floatingImage.onSizeChanged(0, 0, 0, 0)
        activity.floatingImage.visibility = View.VISIBLE
        activity.backgroundsLayout.visibility = View.VISIBLE
        activity.btnSave.visibility = View.VISIBLE
    }
}
