/*
 * Holds the WindowInfoTracker that layout collection reads, plus a mutable callback that is
 * checked on each layout emission.
 */
package app.window

import androidx.window.layout.WindowInfoTracker
import kv.c1_2
import java.util.concurrent.Executor

class WindowInfoCollector(
    val windowInfoTracker: WindowInfoTracker,
    private val executor: Executor
) {
    
    private var collectionJob: c1_2? = null
    var callback: LayoutCallback? = null
    
    interface LayoutCallback
}
