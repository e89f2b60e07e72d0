/*
 * Handles every button in BgChangerDialog through one class, with the action code given at
 * construction choosing the branch. The auto branch marks the auto tab and shows the plain
 * preview. Unless a request is already running, it locks both tabs and calls
 * ApiRepository.removeBackground; Glide then loads the returned URL on the UI thread, and the
 * cut-out replaces originalBitmap. The manual branch swaps the preview for the EraserView seeded
 * with originalBitmap. Done passes the chosen bitmap on to BgChangerActivity, and undo and redo go
 * straight to the eraser.
 */
package app.folders

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import graphics.ColorMatrixPaints
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.eaglegallery.R
import com.example.eaglegallery.changer.ApiRepository
import com.example.eaglegallery.ui.activities.BgChangerActivity
import com.example.eaglegallery.ui.activities.DashboardActivity

class ButtonClickListener(private val host: BgChangerDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> { // btnAuto
                host.isAutoMode = true
                ColorMatrixPaints.applyTextColor(host.context, R.color.colorPrimary, host.btnAuto)
                BgChangerDialog.tintDrawables(host.btnAuto, R.color.colorPrimary)
                ColorMatrixPaints.applyTextColor(host.context, R.color.switch_thumb, host.btnManual)
                BgChangerDialog.tintDrawables(host.btnManual, R.color.switch_thumb)

                host.imgPreview.visibility = View.VISIBLE
                host.eraserView.visibility = View.GONE
                host.btnLayout.visibility = View.INVISIBLE
                // Both tabs stay unclickable from here until a success, onFailure through
                // showError, or the catch block below re-enables them, so a second request cannot
                // start on top of this one.
                if (!host.isProcessing) {
                    host.ads.showBannerOnUiThread()
                    host.btnAuto.isClickable = false
                    host.btnManual.isClickable = false
                    host.removingAnimation.visibility = View.VISIBLE
                    try {
                        // host.imagePath must be non-null. A successful removal sets it to null,
                        // so a repeated tap throws on the next line and lands in the catch block.
                        val api = ApiRepository()
                        api.removeBackground(host.context, host.imagePath!!, object : ApiRepository.Callback {
                            override fun onSuccess(imageUrl: String, resetRatio: Float) {
                                (host.context as Activity).runOnUiThread {
                                    Glide.with(host.context).asBitmap().load(imageUrl)
                                        .addListener(object : RequestListener<Bitmap> {
                                            override fun onLoadFailed(
                                                e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
                                            ): Boolean {
                                                host.showError( "Something went wrong")
                                                // Returning false lets Glide still apply its own
                                                // failure handling to imgPreview.
                                                return false
                                            }

                                            override fun onResourceReady(
                                                resource: Bitmap, model: Any, target: Target<Bitmap>?,
                                                dataSource: DataSource, isFirstResource: Boolean
                                            ): Boolean {
                                                if (resource != null) {
                                                    host.imagePath = null
                                                    // The cut-out is what Done hands on in auto mode.
                                                    host.originalBitmap = resource
                                                    // show() is called again so the result appears even
                                                    // if the dialog was dismissed while the request ran.
                                                    host.dialog.show()
                                                    host.isAutoMode = true
                                                    host.removingAnimation.visibility = View.GONE
                                                    host.imgPreview.visibility = View.VISIBLE
                                                    host.eraserView.visibility = View.GONE
                                                    host.btnLayout.visibility = View.INVISIBLE
                                                    host.btnAuto.isClickable = true
                                                    host.btnManual.isClickable = true
                                                    // The overlay and background are sized to
                                                    // imgPreview's current width and height, the same
                                                    // steps as PreviewLayoutRunnable action 0. For
                                                    // example, a 1080 by 1440 preview makes both views
                                                    // 1080 by 1440.
                                                    val layoutParams = host.removingAnimation.layoutParams as RelativeLayout.LayoutParams
                                                    layoutParams.width = host.imgPreview.width
                                                    layoutParams.height = host.imgPreview.height
                                                    host.removingAnimation.layoutParams = layoutParams
                                                    val layoutParams2 = host.imageBackground.layoutParams as RelativeLayout.LayoutParams
                                                    layoutParams2.width = host.imgPreview.width
                                                    layoutParams2.height = host.imgPreview.height
                                                    host.imageBackground.layoutParams = layoutParams2
                                                    host.imageBackground.visibility = View.VISIBLE
                                                }
                                                // Returning false lets Glide go on to set the bitmap
                                                // into imgPreview.
                                                return false
                                            }
                                        }).into(host.imgPreview)
                                    // hideBanner runs as soon as the URL arrives, while the Glide
                                    // load is still pending.
                                    host.ads.hideBanner()
                                }
                            }

                            override fun onFailure(message: String) 
{
                                (host.context as Activity).runOnUiThread {
                                    host.showError( message)
                                }
                            }
                        })
                    } catch (e: Exception) {
                        // Only exceptions thrown while starting the request reach this block;
                        // later failures come through onFailure.
                        host.btnAuto.isClickable = true
                        host.btnManual.isClickable = true
                        host.removingAnimation.visibility = View.GONE
                        Toast.makeText(host.context, "API_error: ${e.message}", Toast.LENGTH_LONG).show()
                    }
                }
            }
            1 -> { // btnManual
                // A tap while already in manual mode does nothing, so the eraser is not
                // initialised a second time.
                if (!host.isAutoMode) return
                val bitmap = host.originalBitmap ?: return
                host.isAutoMode = false
                ColorMatrixPaints.applyTextColor(host.context, R.color.colorPrimary, host.btnManual)
                BgChangerDialog.tintDrawables(host.btnManual, R.color.colorPrimary)
                ColorMatrixPaints.applyTextColor(host.context, R.color.switch_thumb, host.btnAuto)
                BgChangerDialog.tintDrawables(host.btnAuto, R.color.switch_thumb)
                host.imgPreview.visibility = View.GONE
                host.eraserView.visibility = View.VISIBLE
                host.btnLayout.visibility = View.VISIBLE
                // The tap is ignored above if originalBitmap is null, which happens when showPreview
                // was given a path that does not exist or could not be decoded.
                host.eraserView.initEraser(bitmap)
            }
            2 -> host.dialog.dismiss() // btnBackPress
            3 -> { // btnDone
                // Dismissing first hides the dialog before BgChangerActivity comes up.
                host.dialog.dismiss()
                // In auto mode the bitmap handed on is originalBitmap, which holds the cut-out once
                // the removal succeeded. Manual mode hands on the eraser's edited bitmap.
                DashboardActivity.sharedBitmap = if (host.isAutoMode) host.originalBitmap else host.eraserView.getEditedBitmap()
                host.context.startActivity(Intent(host.context, BgChangerActivity::class.java))
            }
            // Code 4 is undo. Every code not matched above, which the dialog gives only as 5, runs
            // redo on the next line.
            4 -> host.eraserView.undo() // btnUndo
            else -> host.eraserView.redo() // btnRedo
        }
    }
}
