/*
 * RecyclerView adapter for five row layouts, chosen by the adapterType fixed at construction. That
 * same value drives item counting, holder creation and binding. Types 0, 1, 2 and the default show
 * MediaItem thumbnails through Glide, while type 3 shows Uri items in cards. Every bound row gets
 * a GalleryClickListener carrying its position and a code (0→0, 1→3, 2→5, default→9), and types 0
 * to 2 also get a SelectionLongClickListener. Tap handling therefore works directly on this
 * adapter's items and context.
 */
package app.gallery.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import cleaner.CleanerImageClickListener
import cleaner.CleanerImagesHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.MainActivity
import model.MediaItem
import app.vault.DualImageHolder
import java.io.File
import java.net.URLConnection
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * The primary constructor leaves context and items null. Rows can be bound only after both are
 * set, which the secondary constructor does in one step.
 */
class MediaAdapter(@JvmField val adapterType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used for Glide loads, and by GalleryClickListener to start activities and to check which
     * activity hosts the list.
     */
    @JvmField
    var context: Context? = null

    /**
     * Holds MediaItem objects for every type except 3, which holds Uri. Elements are cast at each
     * use, so a wrong element type fails only when its row binds or is tapped.
     */
    @JvmField
    var items: ArrayList<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    constructor(adapterType: Int, context: Context?, items: ArrayList<out Any?>?) : this(adapterType) {
        this.context = context
        this.items = items as ArrayList<Any?>?
    }

    /** The collage picker's strip of picked images (type 3, Uri items). */
    constructor(items: ArrayList<Uri>, context: Context?) : this(3, context, items)

    /**
     * Every type except 2 requires items to be set. Type 2 reports zero rows while items is null.
     */
    override fun getItemCount(): Int {
        return when (adapterType) {
            0 -> items!!.size
            1 -> items!!.size
            // this type may be created without a list
            2 -> items?.size ?: 0
            3 -> items!!.size
            else -> items!!.size
        }
    }

    /**
     * Each layout's child views are looked up once here and stored in the holder, so binding
     * reuses them without searching again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (adapterType) {
            0 -> {
                val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.media_item, parent, false)
                val viewHolder = MediaGridHolder(viewItem)
                viewHolder.playIcon = viewItem.findViewById<ImageView>(R.id.iv_media_type)
                viewHolder.thumbnail = viewItem.findViewById<ImageView>(R.id.iv_media_image)
                viewHolder.overlay = viewItem.findViewById<RelativeLayout>(R.id.overlay)
                viewHolder.checkIcon = viewItem.findViewById<ImageView>(R.id.media_overlay)
                return viewHolder
            }
            1 -> {
                val holderView = LayoutInflater.from(parent.context).inflate(R.layout.media_item_album, parent, false)
                val viewHolder2 = AlbumHolder(holderView)
                viewHolder2.thumbnail = holderView.findViewById<ImageView>(R.id.iv_media_image)
                viewHolder2.playIcon = holderView.findViewById<ImageView>(R.id.iv_media_type)
                viewHolder2.title = holderView.findViewById<TextView>(R.id.tv_media_duration)
                viewHolder2.overlay = holderView.findViewById<RelativeLayout>(R.id.overlay)
                return viewHolder2
            }
            2 -> {
                val bView = LayoutInflater.from(parent.context).inflate(R.layout.media_item, parent, false)
                val mHolder = ThumbGridHolder(bView)
                mHolder.playIcon = bView.findViewById<ImageView>(R.id.iv_media_type)
                mHolder.thumbnail = bView.findViewById<ImageView>(R.id.iv_media_image)
                mHolder.checkIcon = bView.findViewById<ImageView>(R.id.media_overlay)
                mHolder.overlay = bView.findViewById<RelativeLayout>(R.id.overlay)
                return mHolder
            }
            3 -> {
                val cView = LayoutInflater.from(parent.context).inflate(R.layout.media_item_bottom_sheet, parent, false)
                val cHolder = CleanerImagesHolder(cView)
                cHolder.thumbnail = cView.findViewById<ImageView>(R.id.thumbnail)
                cHolder.card = cView.findViewById<CardView>(R.id.card)
                return cHolder
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.image_item_dual, parent, false)
                val myHolder = DualImageHolder(view)
                myHolder.primaryImage = view.findViewById<ImageView>(R.id.thumbnail)
                myHolder.secondaryImage = view.findViewById<ImageView>(R.id.media_overlay)
                val overlay = view.findViewById<RelativeLayout>(R.id.overlay)
                return myHolder
            }
        }
    }

    /**
     * Click and long-click listeners are rebuilt on every bind, so the position they capture
     * matches the row's latest binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            0 -> {
                val photoHolder = holder as MediaGridHolder
                val context = this.context
                val items = this.items!!
                (Glide.with(context!!).load(
                    (items[position] as MediaItem).path).placeholder(2131231383) as RequestBuilder<*>)
                    .into(photoHolder.thumbnail)
                // In selection mode the overlay shows a check icon reflecting isSelected. Outside
                // it, the overlay is hidden and the icon is left alone.
                if (MainActivity.isSelectionMode) {
                    photoHolder.overlay!!.visibility = View.VISIBLE
                    val mediaItem = items[position] as MediaItem
                    if (mediaItem.isSelected) {
                        Glide.with(context).load(R.drawable.ic_select)
                            .into(photoHolder.checkIcon)
                    } else {
                        Glide.with(context).load(R.drawable.ic_select_off)
                            .into(photoHolder.checkIcon)
                    }
                } else {
                    photoHolder.overlay!!.visibility = View.GONE
                }
                // An item counts as video when its mimeType contains "video" anywhere.
                if ((items[position] as MediaItem).mimeType.contains("video")) {
                    photoHolder.playIcon!!.visibility = View.VISIBLE
                } else {
                    photoHolder.playIcon!!.visibility = View.GONE
                }
                // Tap code 0 goes to preview or selection, and long-press code 0 goes to the
                // selection handler.
                photoHolder.itemView.setOnClickListener(
                    GalleryClickListener(position, 0,
                        this))
                photoHolder.itemView.setOnLongClickListener(
                    SelectionLongClickListener(this, position, 0))
            }
            1 -> {
                val holder1 = holder as AlbumHolder
                val items = this.items!!
                (Glide.with(context!!).load(
                    (items[position] as MediaItem).path).placeholder(2131231383) as RequestBuilder<*>)
                    .into(holder1.thumbnail)
                val imagePath: String = (items[position] as MediaItem).path
                val file = File(imagePath)
                // File.length() returns 0 for a missing file, so such a row shows "0.00 Kb".
                val fileSize: Long = file.length()
                // DecimalFormat always prints two decimals using the default locale's separator.
                val form: NumberFormat = DecimalFormat("0.00")
                val size = fileSize.toFloat()
                val sz: String
                // Thresholds are 1024², 1024³ and 1024⁴ bytes. For example, 3,145,728 bytes is at
                // least 1 MiB but under 1 GiB, so it becomes 3145728 / 1048576 = "3.00 Mb", and
                // 512 bytes becomes "0.50 Kb". Sizes of 1 TiB or more give an empty string.
                sz = if (size < 1.048576E06f) {
                    form.format((size / 1024f).toDouble()).toString() + " Kb"
                } else if (size < 1.0737418E09f) {
                    form.format((size / 1.048576E06f).toDouble())
                        .toString() + " Mb"
                } else if (!(size < 1.0995116E12f)) {
                    ""
                } else {
                    form.format((size / 1.0737418E09f).toDouble())
                        .toString() + " Gb"
                }
                holder1.title!!.text = sz
                if ((items[position] as MediaItem).mimeType.contains("video")) {
                    holder1.playIcon!!.visibility = View.VISIBLE
                } else {
                    holder1.playIcon!!.visibility = View.GONE
                }
                // Here the overlay follows isSelected alone, whatever the global selection mode.
                if ((items[position] as MediaItem).isSelected) {
                    holder1.overlay!!.visibility = View.VISIBLE
                } else {
                    holder1.overlay!!.visibility = View.GONE
                }
                // The tap goes to code 3, where CleanerListActivity handles selection, and the
                // long press uses code 2.
                holder1.itemView.setOnClickListener(
                    GalleryClickListener(position, 3,
                        this))
                holder1.itemView.setOnLongClickListener(
                    SelectionLongClickListener(this, position, 2))
            }
            2 -> {
                val rv = holder as ThumbGridHolder
                val context = this.context
                val items = this.items!!
                (Glide.with(context!!).load(
                    (items[position] as MediaItem).path).placeholder(2131231383) as RequestBuilder<*>)
                    .into(rv.thumbnail)
                if (MainActivity.isSelectionMode) {
                    rv.overlay!!.visibility = View.VISIBLE
                    val mediaItem = items[position] as MediaItem
                    if (mediaItem.isSelected) {
                        Glide.with(context).load(R.drawable.ic_select)
                            .into(rv.checkIcon)
                    } else {
                        Glide.with(context).load(R.drawable.ic_select_off)
                            .into(rv.checkIcon)
                    }
                } else {
                    rv.overlay!!.visibility = View.GONE
                }
                // The content type is guessed from the file extension only. A null or non-image
                // result shows the play icon, so unknown extensions appear as video, while "a.jpg"
                // gives image/jpeg and hides it.
                val type = URLConnection.guessContentTypeFromName((items[position] as MediaItem).path)
                if (type != null && type.startsWith("image")) {
                    /*type is image*/
                    rv.playIcon!!.visibility = View.GONE
                } else {
                    rv.playIcon!!.visibility = View.VISIBLE
                }
                // The tap goes to code 5, the recycle-bin branch, and the long press uses code 3.
                rv.itemView.setOnClickListener(
                    GalleryClickListener(position, 5,
                        this))
                rv.itemView.setOnLongClickListener(
                    SelectionLongClickListener(this, position, 3))
            }
            3 -> {
                val fHolder = holder as CleanerImagesHolder
                val requestManager = Glide.with(context!!)
                // Items for this type must be Uri objects; a MediaItem here throws
                // ClassCastException.
                val uri = items!![position] as Uri
                val builder = requestManager.`as`(Drawable::class.java).load(uri)
                ((builder.centerCrop() as RequestBuilder<*>).placeholder(2131231383) as RequestBuilder<*>)
                    .into(fHolder.thumbnail)
                // The listener is attached to the card view rather than itemView, so only taps on
                // the card respond.
                fHolder.card.setOnClickListener(CleanerImageClickListener(this, position))
            }
            else -> {
                val pHolder = holder as DualImageHolder
                val context = this.context
                val items = this.items!!
                (Glide.with(context!!).load(
                    (items[position] as MediaItem).path).placeholder(2131231383) as RequestBuilder<*>)
                    .into(pHolder.primaryImage)
                // The secondary image always shows the check state from isSelected, with no check
                // of MainActivity.isSelectionMode.
                val check = (items[position] as MediaItem).isSelected
                if (check) {
                    Glide.with(context).load(R.drawable.ic_select)
                        .into(pHolder.secondaryImage)
                } else {
                    Glide.with(context).load(R.drawable.ic_select_off)
                        .into(pHolder.secondaryImage)
                }
                // Code 9 matches no numbered branch in GalleryClickListener, so it reaches the
                // vault picker's else branch.
                pHolder.itemView.setOnClickListener(GalleryClickListener(position, 9,
                    this))
            }
        }
    }
}
