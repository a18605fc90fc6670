/*
 * Gathers the address search screen's LiveData holders, each created empty by default, and a
 * required variant. The five computed properties map the same roles to different holders according
 * to that variant. The properties return the existing holders rather than new ones, so an observer
 * attached through a role sees the same values as one attached to the field directly.
 */
package app.locationsearch

import androidx.lifecycle.MutableLiveData
import app.mvp.ComponentModels
import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.libraries.places.api.model.AutocompletePrediction

class ScreenState(
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(),
    val location: MutableLiveData<LocationModel> = MutableLiveData(),
    val searchResults: MutableLiveData<List<AutocompletePrediction>> = MutableLiveData(),
    val query: MutableLiveData<String> = MutableLiveData(),
    val didValidate: MutableLiveData<Boolean> = MutableLiveData(),
    val showsSearchResults: MutableLiveData<Boolean> = MutableLiveData(),
    val searchBar: MutableLiveData<SearchBar> = MutableLiveData(),
    val sections: MutableLiveData<List<ListSection>> = MutableLiveData(),
    val footer: MutableLiveData<Footer> = MutableLiveData(),
    val variant: Int
) {

    /**
     * variant 0 gives didValidate. Any other value gives query.
     */
    val primary: MutableLiveData<*> get() {
        return when (variant) {
            0 -> didValidate
            else -> query
        }
    }

    val headerData: MutableLiveData<*> get() {
        return when (variant) {
            0 -> header
            1 -> location
            else -> header
        }
    }

    /**
     * Example: variant 0 gives sections, 1 gives searchResults, and 2 gives location.
     */
    val contentData: MutableLiveData<*> get() {
        return when (variant) {
            0 -> sections
            1 -> searchResults
            else -> location
        }
    }

    /**
     * With variant 1, status and primary both return the query holder.
     */
    val status: MutableLiveData<*> get() {
        return when (variant) {
            1 -> query
            else -> isLoading
        }
    }

    /**
     * variant 0 gives isLoading, which is also what status returns for that variant.
     */
    val toggle: MutableLiveData<*> get() {
        return when (variant) {
            0 -> isLoading
            1 -> header
            else -> searchResults
        }
    }
}
