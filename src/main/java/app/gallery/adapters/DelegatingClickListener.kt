/*
 * Routes a click to one of many small screen actions chosen by the integer type, casting target to
 * the class that branch expects. The actions are opening the video player for the current pager
 * item, dismissing dialogs, editing a TextInputLayout's field, going back from several activities,
 * and returning or launching media picks in the vault screens. Any type above 12 falls to the else
 * branch and needs a VaultHomeActivity. A target of the wrong class throws ClassCastException on
 * click.
 */
package app.gallery.adapters

import android.app.AlertDialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import app.folders.FolderPickerFragment
import com.example.eaglegallery.ui.activities.home.OtherAlbumActivity
import com.example.eaglegallery.ui.activities.home.PhotoEditorActivity
import com.example.eaglegallery.ui.activities.home.PreviewPhotosActivity
import com.example.eaglegallery.ui.activities.home.VideoPlayerActivity
import com.example.eaglegallery.ui.activities.home.whatsapp.activities.StatusSaverActivity
import com.example.eaglegallery.ui.activities.tools.PreviewRecycleBin
import com.example.eaglegallery.ui.activities.vault.PhotosVaultActivity
import com.example.eaglegallery.ui.activities.vault.PickMediaActivity
import com.example.eaglegallery.ui.activities.vault.VaultActivity
import com.example.eaglegallery.ui.activities.vault.VaultHomeActivity
import com.google.android.material.textfield.TextInputLayout
import dialogs.AlertDialogHolder

class DelegatingClickListener
    (val target: Any, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {

        when (type) {
            0 -> {
                val holder = target as PhotoPagerAdapter
                val context = holder.context
                // Acts only when the adapter's context is PreviewPhotosActivity, and the path
                // comes from the pager's current page, not from the clicked view.
                if (context is PreviewPhotosActivity) {
                    val intent = Intent(context, VideoPlayerActivity::class.java)
                    intent.putExtra("path", context.photos[context.viewPager.currentItem].path)
                    context.startActivity(intent)
                }
            }

            1 -> {
                val holder = target as MediaAdapter2
                val context = holder.context
                // Does the same as type 0 for the recycle bin screen; mediaList must be non-null
                // there.
                if (context is PreviewRecycleBin) {
                    val intent = Intent(context, VideoPlayerActivity::class.java)
                    val list = context.mediaList!!
                    intent.putExtra("path", list[context.viewPager.currentItem].path)
                    context.startActivity(intent)
                }
            }

            2 -> {
                val holder = target as FolderPickerFragment
                holder.newFolderDialog.dismiss()
            }

            3 -> {
                val holder = target as AlertDialogHolder
                (holder.dialog as AlertDialog).dismiss()
            }

            4 -> {
                val holder = target as TextInputLayout
                // Clears the text in place and refreshes the end icon so it matches the empty
                // field; does nothing when the layout has no EditText.
                holder.editText?.apply {
                    text?.clear()
                    holder.refreshEndIconDrawableState()
                }
            }

            // Opens suggestions only when the field is an AutoCompleteTextView; the safe cast
            // makes any other field a no-op.
            5 -> {
                val holder = target as TextInputLayout
                (holder.editText as? AutoCompleteTextView)?.showDropDown()
            }

            6 -> {
                val holder = target as TextInputLayout
                holder.editText?.also {
                    // Saves the cursor end so it can be restored after the swap; a negative value
                    // (no selection) is not restored.
                    val passwordVisibility = it.selectionEnd
                    // Toggles the mask: a password transformation is removed (null shows plain
                    // text), and any other method is replaced by the password mask.
                    holder.editText?.transformationMethod =
                        if (holder.editText?.transformationMethod is PasswordTransformationMethod) null
                        else PasswordTransformationMethod.getInstance()
                    passwordVisibility.takeIf { it >= 0 }?.also {
                        holder.editText?.setSelection(it)
                    }
                    holder.refreshEndIconDrawableState()
                }
            }

            7 -> {
                // Types 7 to 10 each only call onBackPressed on their own activity class.
                val holder = target as OtherAlbumActivity
                holder.onBackPressed()
            }

            8 -> {
                val holder = target as PhotoEditorActivity
                holder.onBackPressed()
            }

            9 -> {
                val holder = target as VideoPlayerActivity
                holder.onBackPressed()
            }
            10 -> {
                val holder = target as StatusSaverActivity
                holder.onBackPressed()
            }
            11 -> {

                val activity = target as PickMediaActivity
                // On button click
                val resultIntent = Intent().apply {
                    // Returns activity.selectedPaths as the selectedImages extra with RESULT_OK,
                    // then finishes so the result reaches the launcher.
                    putExtra("selectedImages", activity.selectedPaths)
                }
                activity.setResult(AppCompatActivity.RESULT_OK, resultIntent)
                activity.finish()
            }
            12 -> {
                val holder = target as VaultActivity

                // Launching through pickMediaLauncher makes the result set by type 11 arrive at
                // that launcher's callback.
                val intent = Intent(holder, PickMediaActivity::class.java)
                holder.pickMediaLauncher.launch(intent)
            }

            else -> {
                // Fallback for every other type: opens PhotosVaultActivity from the vault home
                // screen.
                val holder = target as VaultHomeActivity
                val intent = Intent(holder, PhotosVaultActivity::class.java)
                holder.startActivity(intent)
            }
        }
    }
}
