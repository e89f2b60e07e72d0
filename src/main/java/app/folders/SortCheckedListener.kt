package app.folders

import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * The sort dialog's radio groups: group 0 picks the field (its button's text, Name, Date or Size),
 * group 1 the order ("Ascending Order" or "Descending Order").
 */
class SortCheckedListener(private val listener: SortOptionListener, private val group: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // RadioGroup reports -1 when it is cleared, which finds no button, so nothing changes. The
        // button's text is stored as it stands.
        val text = radioGroup.findViewById<RadioButton>(checkedId)?.text?.toString() ?: return
        if (group == 0) listener.sortField = text else listener.sortOrder = text
    }
}
