/*
 * Loads four sets of images for the home screen in parallel and binds them in one call on the main
 * thread. The async jobs are children of the caller's scope, so cancelling that scope cancels
 * them. An exception from any task is rethrown at its await, and bindHome is then never reached.
 */
package app.home

import com.example.eaglegallery.ui.fragments.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class HomeDataLoader(
    private val homeFragment: HomeFragment,
) {
    // Starts the four image loads together, awaits them in order and hands the results to bindHome
    suspend fun load(scope: CoroutineScope) {
        val job1 = scope.async(Dispatchers.IO) { LastWeekImagesTask(homeFragment).load() }
        val job2 = scope.async(Dispatchers.IO) { OneYearImagesTask(homeFragment).load() }
        val job3 = scope.async(Dispatchers.IO) { TwoYearImagesTask(homeFragment).load() }
        val job4 = scope.async(Dispatchers.IO) { AllImagesTask(homeFragment).load() }
        // Awaiting in order does not make the loads run one after another: all four already
        // started above, so the total wait is close to that of the slowest task.
        val lastWeekImages = job1.await()
        val oneYearImages = job2.await()
        val twoYearImages = job3.await()
        val allImages = job4.await()

        withContext(Dispatchers.Main) { bindHome(homeFragment, lastWeekImages, oneYearImages, twoYearImages, allImages) }
    }
}
