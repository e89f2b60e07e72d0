/*
 * When the picker returns RESULT_OK, its "selectedImages" path list goes with the VaultActivity to
 * VaultFileNamesLoader.load on the IO dispatcher. Any other result code does nothing.
 */
package dialogs

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.vault.VaultFileNamesLoader
import com.example.eaglegallery.ui.activities.vault.VaultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The vault's result callback for PickMediaActivity: the picked paths are stored off the main
 * thread.
 */
class DialogDismissListener(val activity: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // This is null when the result has no intent or no such extra, and the null is passed
            // on unchanged.
            val paths = result.data?.getStringArrayListExtra("selectedImages")
            CoroutineScope(Dispatchers.IO).launch { VaultFileNamesLoader(paths, activity as VaultActivity).load() }
        }
    }
}
