/*
 * Shows background choices in a RecyclerView. The first three positions display only a badge,
 * while later positions show the item's resource as a Glide preview. Every row gets an
 * ActionClickListener of kind 0, which updates the selection in the host activity. Selection lives
 * in each BackgroundItem's selected flag, and selectedPosition only records the last bound
 * selected row, which that listener reads as the previous choice.
 */
package app.gallery.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView
import com.example.eaglegallery.R
import app.start.FileDateComparator
import models.BackgroundItem

class BackgroundAdapter(val backgroundsList: ArrayList<BackgroundItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Updated during binding, so it is correct only after the selected row has been bound, and it
     * stays 0 until then.
     */
    var selectedPosition = 0
    /**
     * While this is null, the click listener ignores taps.
     */
    var host: FileDateComparator? = null

    override fun getItemCount(): Int {
        return backgroundsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_background_preview, parent, false
        )
        return BackgroundViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BackgroundViewHolder
        val colorBackground = backgroundsList[position]
        colorBackground.apply {
            if (selected){
                // If several items are flagged selected, the last one bound wins.
                selectedPosition = holder.adapterPosition
                holder.selectedMark.visibility = View.VISIBLE
            } else {
                holder.selectedMark.visibility = View.GONE
            }
        }

        val context = holder.itemView.context

        // Handle different item types
        when (position) {
            0 -> {
                holder.badgeTwo.visibility = View.VISIBLE
                holder.badgeOne.visibility = View.GONE
                holder.badgeThree.visibility = View.GONE
                holder.preview.visibility = View.GONE
            }
            1 -> {
                holder.badgeOne.visibility = View.VISIBLE
                holder.badgeTwo.visibility = View.GONE
                holder.badgeThree.visibility = View.GONE
                holder.preview.visibility = View.GONE
            }
            2 -> {
                holder.badgeThree.visibility = View.VISIBLE
                holder.badgeOne.visibility = View.GONE
                holder.badgeTwo.visibility = View.GONE
                holder.preview.visibility = View.GONE
            }
            else -> {
                // Image background option
                holder.badgeOne.visibility = View.GONE
                holder.badgeTwo.visibility = View.GONE
                holder.badgeThree.visibility = View.GONE
                holder.preview.apply {
                    visibility = View.VISIBLE
                    Glide.with(context)
                        .load(colorBackground.resId)
                        .into(this)
                }
            }
        }
        // A new listener is created on every bind, capturing the current position and item and
        // replacing any listener left on a recycled view.
        holder.itemView.setOnClickListener(ActionClickListener(position, 0, this, colorBackground))
    }

    /** Rebinds every item after the selected flags changed. */
    fun refresh() {
        notifyDataSetChanged()
    }
}
