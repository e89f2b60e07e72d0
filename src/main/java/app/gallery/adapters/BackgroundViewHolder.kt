/*
 * Looks up a background row's preview image, three badge images and selection mark once per
 * inflated view, so BackgroundAdapter's bind can toggle their visibility without repeating
 * findViewById.
 */
package app.gallery.adapters

import android.view.View
import android.widget.ImageView
import com.example.eaglegallery.R
import androidx.recyclerview.widget.RecyclerView

class BackgroundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val preview: ImageView = itemView.findViewById(R.id.preview_iv)
    val badgeOne: ImageView = itemView.findViewById(R.id.badge_one)
    val badgeTwo: ImageView = itemView.findViewById(R.id.badge_two)
    val badgeThree: ImageView = itemView.findViewById(R.id.badge_three)
    val selectedMark: ImageView = itemView.findViewById(R.id.checkbox)
}
