package events

import androidx.lifecycle.f0_2
import app.store.callbacks.StoreFragmentArgs

object SearchResultsHolder {
    /**
     * Created without an initial value, unlike the course list.
     */
    val searchResults = f0_2<StoreFragmentArgs>()
}
