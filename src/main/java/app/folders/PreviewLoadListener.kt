package app.folders

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PreviewLoadListener(private val host: BgChangerDialog) : RequestListener<Bitmap> {
    /**
     * If decoding into a Bitmap fails, the original path is loaded into the preview as a plain
     * image, so the user still sees it. The load is posted, as Glide starts no load inside its own
     * callbacks.
     */
    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        host.imgPreview.post { Glide.with(host.context).load(host.imagePath).into(host.imgPreview) }
        exception?.printStackTrace()
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Returning false from both callbacks leaves Glide to set the target itself.
        return false
    }
}
