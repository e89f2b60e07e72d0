package app.gallery.adapters

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.eaglegallery.R
import app.start.FileDateComparator
import k0.W_2
import k0.y_2
import models.BackgroundItem

class BackgroundAdapter(val backgroundsList: ArrayList<BackgroundItem>) :
    y_2() {

    var selectedPosition = 0
    var host: FileDateComparator? = null

    override fun a(): Int {
        return backgroundsList.size
    }

    override fun r(parent: RecyclerView): W_2 {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_background_preview, parent, false
        )
        return BackgroundViewHolder(view)
    }

    override fun q(holder: W_2, position: Int) {
        holder as BackgroundViewHolder
        val colorBackground = backgroundsList[position]
        colorBackground.apply {
            if (selected){
                selectedPosition = holder.c()
                holder.selectedMark.visibility = View.VISIBLE
            } else {
                holder.selectedMark.visibility = View.GONE
            }
        }

        val context = holder.s.context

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
                    com.bumptech.glide.b_2.e(context)
                        .m(colorBackground.resId)
                        .v(this)
                }
            }
        }
        holder.s.setOnClickListener(ActionClickListener(position, 0, this, colorBackground))
    }
}
