/*
 * Opens MainActivity from the menu screen on a chosen tab. Mode 0 passes 0 in the "index" extra,
 * and every other mode passes 2. The menu activity is then finished, so it leaves the back stack
 * and pressing back does not return to it.
 */
package app.start

import android.content.Intent
import android.view.View
import com.example.eaglegallery.ui.activities.MainActivity
import com.example.eaglegallery.ui.activities.MenuActivity

class MenuClickListener(
    private val activity: MenuActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        val activity = activity

        when (mode) {

            0 -> {


                val intent = Intent(
                    activity,
                    MainActivity::class.java
                )
                intent.putExtra(
                    "index", 0

                )
                activity.startActivity(intent)
                activity.finish()
            }

            else -> {

                val intent = Intent(
                    activity,
                    MainActivity::class.java
                )
                intent.putExtra(
                    "index", 2

                )
                activity.startActivity(intent)
                activity.finish()

            }
        }
    }
}
