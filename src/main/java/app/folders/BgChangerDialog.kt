/*
 * Runs the background-removal screen as a full-screen translucent Dialog. The constructor inflates
 * the layout, caches its views, starts a native ad and gives every button a ButtonClickListener
 * with an action code. showPreview must be called to fill and open the dialog. It resets the tabs
 * and flags, decodes the image file into originalBitmap and has Glide draw that bitmap into
 * imgPreview, with PreviewLoadListener as fallback. The click listener reads and writes the public
 * fields directly, so those fields are the state shared between this class and the auto, manual
 * and Done handlers.
 */
package app.folders

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ads.AdController
import app.ads2.AdSlotCallback
import graphics.ColorMatrixPaints
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.example.eaglegallery.R
import com.example.eaglegallery.changer.utils.EraserView
import com.example.eaglegallery.session.SharePrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.File

class BgChangerDialog(val context: Context, activity: Activity) {
    var originalBitmap: Bitmap? = null
    /**
     * Guards the auto button: a removal request starts only while this is false, and showPreview
     * clears it.
     */
    var isProcessing: Boolean = false
    val dialog: Dialog
    /**
     * Chooses what Done hands on: originalBitmap while true, or the EraserView's edited bitmap
     * when false. The manual button acts only while this is true.
     */
    var isAutoMode: Boolean = true
    /**
     * Set by showPreview and sent to the removal API. A successful removal sets it back to null.
     */
    var imagePath: String? = null
    lateinit var btnAuto: TextView
    lateinit var btnManual: TextView
    lateinit var btnUndo: ImageView
    lateinit var btnRedo: ImageView
    lateinit var btnDone: TextView
    lateinit var imgPreview: ImageView
    lateinit var eraserView: EraserView
    lateinit var imageBackground: ImageView
    lateinit var removingAnimation: LottieAnimationView
    private lateinit var btnBackPress: ImageView
    lateinit var btnLayout: CardView
    lateinit var ads: AdController
    init {
        isAutoMode = true

        // Theme_Translucent_NoTitleBar makes the dialog fill the screen, with no title bar and a
        // see-through window background.
        this.dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setTitle(null as CharSequence?)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.dialog_bg_changer)
        this.btnBackPress = dialog.findViewById<ImageView>(R.id.img_back) as ImageView
        this.imgPreview = dialog.findViewById<ImageView>(R.id.imgPreview) as ImageView
        this.removingAnimation = dialog.findViewById<LottieAnimationView>(R.id.removingAnimation) as LottieAnimationView
        this.imageBackground = dialog.findViewById<ImageView>(R.id.img_bg) as ImageView
        this.btnDone = dialog.findViewById<TextView>(R.id.btn_done) as TextView
        this.btnLayout = dialog.findViewById<CardView>(R.id.menu_layout) as CardView
        this.btnAuto = dialog.findViewById<TextView>(R.id.tv_auto) as TextView
        this.btnManual = dialog.findViewById<TextView>(R.id.tv_manual) as TextView
        this.eraserView = dialog.findViewById<EraserView>(R.id.eraser_view) as EraserView
        this.btnUndo = dialog.findViewById<ImageView>(R.id.btn_undo) as ImageView
        this.btnRedo = dialog.findViewById<ImageView>(R.id.btn_redo) as ImageView


        // One AdController per dialog. showPreview reads its session and owner, and the auto
        // handler shows and hides its banner.
        this.ads = AdController(context,activity)
        val nativeLay = dialog.findViewById<FrameLayout>(R.id.fl_native_banner)
        val textAds = dialog.findViewById<TextView>(R.id.tv_ads)


        ads.loadNativeAd(nativeLay, textAds, R.layout.ad_style_16)

        // These action codes must match the when branches in ButtonClickListener: 0 auto, 1
        // manual, 2 back, 3 done and 4 undo, while any other code runs redo.
        this.btnAuto.setOnClickListener(ButtonClickListener(this, 0))
        this.btnManual.setOnClickListener(ButtonClickListener(this, 1))
        this.btnBackPress.setOnClickListener(ButtonClickListener(this, 2))
        this.btnDone.setOnClickListener(ButtonClickListener(this, 3))
        this.btnUndo.setOnClickListener(ButtonClickListener(this, 4))
        this.btnRedo.setOnClickListener(ButtonClickListener(this, 5))
    }

    /**
     * Puts the controls back into their idle state after a failed removal, so the user can tap a
     * tab again.
     */
    fun showError(error: String?) {
        this.btnAuto.isClickable = true
        this.btnManual.isClickable = true
        this.removingAnimation.visibility = View.GONE
        Toast.makeText(this.context, error, Toast.LENGTH_LONG).show()
    }

    fun showPreview(imagePath: String) {

        // Load an interstitial for users who have not purchased, when enabled in preferences
        if (!(ads.session as SharePrefs).isPurchased()) {
            val owner = ads.owner as Context
            val sp = owner.getSharedPreferences("GalleryPro", Context.MODE_PRIVATE)
            if (sp.getBoolean("SHOW_V_AD", false)) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    owner,
                    owner.resources.getString(R.string.ads_unitid_close_ad),
                    adRequest,
                    AdSlotCallback(ads, 1)
                )
            }
        }



        // Every call starts from the same state, whatever the last session left: preview shown,
        // eraser and menu card hidden, both tabs enabled and auto mode selected.
        this.removingAnimation.visibility = View.GONE
        this.imgPreview.visibility = View.VISIBLE
        this.eraserView.visibility = View.GONE
        this.btnLayout.visibility = View.INVISIBLE
        this.btnAuto.isClickable = true
        this.btnManual.isClickable = true
        this.isProcessing = false
        this.isAutoMode = true
        // Both tabs get the neutral switch_thumb colour, so neither looks selected until one is
        // tapped.
        ColorMatrixPaints.applyTextColor(this.context, R.color.switch_thumb, this.btnAuto)
        tintDrawables(this.btnAuto, R.color.switch_thumb)
        ColorMatrixPaints.applyTextColor(this.context, R.color.switch_thumb, this.btnManual)
        tintDrawables(this.btnManual, R.color.switch_thumb)
        this.imagePath = imagePath
        // When the file is missing, nothing is decoded or loaded, yet the dialog is still shown
        // below.
        var file = File(imagePath)
        if (file.exists()) {
            // decodeFile returns null for a file it cannot decode. Glide then gets a null model,
            // and on a failed load PreviewLoadListener retries with the path.
            this.originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath())
            if (this.imagePath == null || this.imagePath!!.isEmpty()) {
                Log.e("ChangeBgActivity", "Image path is null")
            } else {
                // The decoded bitmap, not the path, is the Glide model, so the preview shows the
                // same pixels that Done and the eraser use.
                Glide.with(this.context)
                    .asBitmap()
                    .load(this.originalBitmap)
                    .listener(PreviewLoadListener(this))
                    .into(this.imgPreview)
            }
        }
        this.dialog.show()

    }

    companion object {
        fun tintDrawables(textView: TextView, colorResId: Int) {
            // getCompoundDrawables returns four slots (left, top, right, bottom). Empty slots are
            // null and are skipped.
            val drawables = textView.getCompoundDrawables()
            for (drawable in drawables) {
                if (drawable != null) {
                    // SRC_IN keeps each drawable's shape and alpha but paints it entirely in the
                    // given colour.
                    drawable.setColorFilter(
                        PorterDuffColorFilter(
                            ContextCompat.getColor(
                                textView.getContext(),
                                colorResId
                            ), PorterDuff.Mode.SRC_IN
                        )
                    )
                }
            }
        }
    }
}
