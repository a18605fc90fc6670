package events

import androidx.lifecycle.MutableLiveData
import app.store.callbacks.StoreFragmentArgs

object SearchResultsHolder {
    /**
     * Created without an initial value, unlike the course list.
     */
    val searchResults = MutableLiveData<StoreFragmentArgs>()
}
