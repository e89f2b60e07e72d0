package listeners

import android.content.DialogInterface
import android.view.View
import colorpicker.ColorPickerClickListener
import com.example.eaglegallery.ui.activities.BgChangerActivity

/**
 * OK of the background changer's colour picker (kind 20): the picked colour becomes the
 * background, on the colour layer, and its list item is marked selected.
 */
class DialogDismissListener(private val activity: BgChangerActivity, private val kind: Int) : ColorPickerClickListener {
    override fun onClick(dialog: DialogInterface?, selectedColor: Int, allColors: Array<Int>?) {
        activity.apply {
            backgroundColor = selectedColor
            backgroundChanged = true
            // Cleared before set, so equal indexes leave that item selected. Both must be valid
            // indexes of backgroundItems.
            backgroundItems[previousBackgroundIndex].selected = false
            backgroundItems[selectedBackgroundIndex].selected = true
            adapter.refresh()
            // The colour layer replaces the image layout on screen.
            backGroundColor.visibility = View.VISIBLE
            backgroundLayout.visibility = View.GONE
            backGroundColor.setBackgroundColor(selectedColor)
        }
    }
}
