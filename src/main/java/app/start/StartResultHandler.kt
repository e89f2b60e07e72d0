/*
 * Logs the result's code and message as a warning, where a null result prints "null" for both. It
 * then resumes the start flow through continueAfterError.
 */
package app.start

import android.util.Log
import com.example.eaglegallery.ui.activities.StartActivity
import status.ResponseResult

class StartResultHandler(private val activity: StartActivity) {
    fun handleError(result: ResponseResult?) {
        Log.w("TAG", String.format("%s: %s", result?.code, result?.message))
        activity.continueAfterError()
    }
}
