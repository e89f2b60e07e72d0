/*
 * One RecyclerView adapter serves three layouts, chosen by the viewType given at construction
 * rather than per item. Type 0 shows MediaItem thumbnails with names in OtherAlbumActivity, type 1
 * shows zoomable MediaItem pages with an icon for non-image files, and any other value decrypts
 * ImageEntity bytes with AES and shows the result. Only the first constructor sets context and
 * items. With the second, the caller must assign both before binding, because binding reads
 * context!! and items!!.
 */
package app.gallery.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.eaglegallery.R
import app.vault.ImageEntity
import app.vault.ImageHolder
import graphics.ColorMatrixPaints
import com.example.eaglegallery.ui.activities.home.OtherAlbumActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import uk.co.senab.photoview.PhotoView
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import model.MediaItem

class MediaAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var items: List<Any?>? = null
    var context: Context? = null
    /**
     * Fixed for the adapter's lifetime; RecyclerView's own viewType argument is ignored.
     */
    val viewType: Int

    constructor(context: OtherAlbumActivity, items: List<Any?>) {
        this.viewType = 0
        this.context = context
        this.items = items
    }

    constructor(viewType: Int) {
        this.viewType = viewType
    }

    override fun getItemCount(): Int {
        // Type 1 reports 0 rows while items is null, and the other types throw on a null list.
        return when (viewType) {
            0 -> items!!.size
            1 -> items?.size ?: 0
            else -> items!!.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches on the adapter's field rather than the parameter, so every row in one adapter
        // uses the same holder class.
        return when (this.viewType) {
            0 -> {
                val view =
                    ColorMatrixPaints.inflate(parent, 2131558520, parent, false)
                return LabelHolder(view).apply {
                    icon = view.findViewById<ImageView>(R.id.item_icon)
                    label = view.findViewById<TextView>(R.id.item_name)
                }
            }

            1 -> {
                val view =
                    ColorMatrixPaints.inflate(parent, 2131558526, parent, false)
                return ZoomHolder(view).apply {
                    photo = view.findViewById<PhotoView>(R.id.photo)
                    icon = view.findViewById<ImageView>(R.id.icon)
                    // Caps pinch zoom at 5x.
                    photo.maximumScale = 5.0f
                }
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view =
                    inflater.inflate(2131558528, parent, false)
                return ImageHolder(view).apply {
                    thumbnail = view.findViewById(R.id.photo)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> { // LabelHolder
                holder as LabelHolder
                Glide.with(context!!)
                    .load((items!![position] as MediaItem).path)
                    .placeholder(2131231383)
                    .into(holder.icon)
                holder.label.text = (items!![position] as MediaItem).name
                holder.itemView.setOnClickListener(GalleryClickListener(position, 1, this@MediaAdapter2))
            }

            1 -> { // ZoomHolder
                holder as ZoomHolder
                Glide.with(context!!).load((items!![position] as MediaItem).path)
                    .into(holder.photo)

                // Uses a substring match on the lowercased name: "Photo.JPG" becomes "photo.jpg"
                // and matches ".jpg", while "clip.mp4" matches nothing and shows the icon.
                val isImageFile = (items!![position] as MediaItem).name.lowercase(Locale.getDefault()).contains(".png") ||
                        (items!![position] as MediaItem).name.lowercase(Locale.getDefault()).contains(".jpg") ||
                        (items!![position] as MediaItem).name.lowercase(Locale.getDefault()).contains(".jpeg") ||
                        (items!![position] as MediaItem).name.lowercase(Locale.getDefault()).contains(".gif")

                // The icon's click goes through DelegatingClickListener type 1, which opens
                // VideoPlayerActivity for PreviewRecycleBin's current pager item.
                holder.icon.visibility = if (isImageFile) View.GONE else View.VISIBLE
                holder.icon?.setOnClickListener(DelegatingClickListener(this, 1))
            }

            else -> { // ImageHolder
                holder as ImageHolder
                // Rows of this type must hold ImageEntity values, and imageData is the encrypted
                // byte array.
                val encryptedData = (items!![position] as ImageEntity).imageData

                val secretKeyString = "YOUR_SECRET_KEY"
                var decryptedData: ByteArray? = null

                try {
                    val sha = MessageDigest.getInstance("SHA-256")
                    // The key is the SHA-256 digest of the string's UTF-8 bytes, so it is 32 bytes
                    // and gives AES-256. "AES" alone leaves mode and padding to the provider
                    // default, which must match how the data was encrypted.
                    val key = sha.digest(secretKeyString.toByteArray(charset("UTF-8")))
                    val secretKey = SecretKeySpec(key, "AES")

                    val cipher = Cipher.getInstance("AES")
                    cipher.init(Cipher.DECRYPT_MODE, secretKey)
                    decryptedData = cipher.doFinal(encryptedData)
                } catch (e: GeneralSecurityException) {
                    // Errors are only logged; decryptedData stays null and is handled below.
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // On failure, any Glide load on the thumbnail is cleared so a recycled view does
                // not keep another row's image, and the bind returns early.
                val imageData = decryptedData ?: run {
                    Glide.with(context!!).clear(holder.thumbnail)
                    return
                }
                val decryptedBitmap: Bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)

                // Disk caching is off, so decrypted pixels are never written to Glide's disk
                // cache; the bitmap itself is the request model and is delivered as a Drawable.
                Glide.with(context!!)
                    .`as`(Drawable::class.java)
                    // Load the decrypted bitmap as the request model
                    .load(decryptedBitmap)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .placeholder(2131231383)
                    .into(holder.thumbnail)
            }
        }
    }
}
