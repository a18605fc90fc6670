package app.search2

import android.content.pm.ActivityInfo
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.search.SearchFragment

// Kind 0 locks the screen to portrait; every other kind scrolls the results list to the top.
class SearchFragmentTask(
    private val fragment: SearchFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        // A detached fragment has no activity or view, so either branch does nothing. Scrolling
        // also needs a RecyclerView with id recyclerView.
        when (kind) {
            0 ->
                fragment.activity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ->
                fragment.view
                    ?.findViewById<RecyclerView>(R.id.recyclerView)
                    ?.scrollToPosition(0)
        }
    }
}
