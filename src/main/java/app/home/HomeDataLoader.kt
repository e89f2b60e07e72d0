package app.home

import a7.B_2
import a7.s_2
import a7.t_2
import com.example.eaglegallery.ui.fragments.HomeFragment

class HomeDataLoader(
    private val homeFragment: HomeFragment,
) {
    // Starts the four image loads together, awaits them in order and hands the results to HomeBindCoroutine
    suspend fun load(scope: s_2) {
        // All four tasks are started before any is awaited, so the loads overlap; awaiting each
        // right after starting it would run them one after another.
        val job1 = t_2.b(scope, B_2.b, LastWeekImagesTask(homeFragment, null))
        val job2 = t_2.b(scope, B_2.b, OneYearImagesTask(homeFragment, null))
        val job3 = t_2.b(scope, B_2.b, TwoYearImagesTask(homeFragment, null))
        val job4 = t_2.b(scope, B_2.b, AllImagesTask(homeFragment, null))
        val lastWeekImages = job1.L()
        val oneYearImages = job2.L()
        val twoYearImages = job3.L()
        val allImages = job4.L()

        // The bind runs only after every result is in, so the fragment is never bound with a
        // partial set of lists.
        t_2.o(c7.m_2.a, HomeBindCoroutine(homeFragment, lastWeekImages, oneYearImages, twoYearImages, allImages, null))
    }
}
