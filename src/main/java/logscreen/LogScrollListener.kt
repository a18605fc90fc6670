package logscreen

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.log.LogFragment

/**
 * Opens the log's collapsed header again once the list is scrolled back to its top.
 */
class LogScrollListener(val fragment: LogFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy >= 0 || recyclerView.canScrollVertically(-1)) return
        val motionLayout = fragment.view?.findViewById<MotionLayout>(R.id.motionLayout) ?: return
        if (motionLayout.progress > 0f) motionLayout.transitionToStart()
    }
}
