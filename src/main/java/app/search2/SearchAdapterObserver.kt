/*
 * Passes RecyclerView adapter notifications on to the search fragment. Each callback looks up the
 * recycler view through the fragment's cached view lookup and, if found, posts a
 * SearchFragmentTask with a fixed code for that event type. Posting puts the work on the view's
 * message queue, so the task runs after the current notification returns instead of inside it.
 */
package app.search2

import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.search.SearchFragment

/**
 * Posts a [SearchFragmentTask] to the fragment's recycler view whenever the adapter data changes.
 * The int passed to the task selects which update it performs.
 */
class SearchAdapterObserver(private val searchFragment: SearchFragment):
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        // If the lookup returns null, the ?. call skips posting, so the event is dropped rather
        // than queued for later.
        val recyclerView = searchFragment.findCachedViewById(
            R.id.recyclerView) as RecyclerView?

        recyclerView?.post(SearchFragmentTask(
            searchFragment, 4))
    }

    /**
     * positionStart and itemCount are ignored; any ranged change posts code 2, so the task cannot
     * tell which rows changed.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        val recyclerView = searchFragment.findCachedViewById(
            R.id.recyclerView) as RecyclerView?
        recyclerView?.post(SearchFragmentTask(
            searchFragment, 2))
    }

    /**
     * Inserts post code 1 no matter how many items arrived or where.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        val recyclerView = searchFragment.findCachedViewById(
            R.id.recyclerView) as RecyclerView?
        recyclerView?.post(SearchFragmentTask(
            searchFragment, 1))
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        // RecyclerView's default payload overload forwards to the two-argument onItemRangeChanged,
        // so this super call posts a code 2 task first, followed by the code 3 task below.
        super.onItemRangeChanged(positionStart, itemCount, payload)
        val recyclerView = searchFragment.findCachedViewById(
            R.id.recyclerView) as RecyclerView?
        recyclerView?.post(SearchFragmentTask(
            searchFragment, 3))
    }
}
