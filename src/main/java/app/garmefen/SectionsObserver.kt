/*
 * Merges two LiveData streams into one Pair held by target, and kind picks which half an update
 * replaces. Kinds 0 and 2 replace the list. Kinds 1 and 3 replace the second element and keep the
 * current list, or an empty one if none is set yet.
 */
package app.garmefen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.calnolix.calnolix.modules.search.state.SearchStateModel

class SectionsObserver(
    val target: MutableLiveData<Pair<Any?, Any?>>,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val sections = it as List<*>?
                target.value = Pair(sections, target.value?.second)
            }
            1 -> {
                val loadingHeader = it as app.meltavo.Header?
                val sections = target.value?.first as List<*>? ?: emptyList<Any?>()
                target.value = Pair(sections, loadingHeader)
            }
            // A null second element becomes NONE, and a non-null second element that is not a
            // RefreshStyle throws.
            2 -> {
                val searchList = it as List<*>?
                target.value = Pair(
                    searchList,
                    target.value?.second as SearchStateModel.RefreshStyle? ?: SearchStateModel.RefreshStyle.NONE
                )
            }
            else -> {
                val searchType = it as SearchStateModel.RefreshStyle?
                val second = target.value?.first as List<*>? ?: emptyList<Any?>()
                target.value = Pair(second, searchType)
            }
        }
    }
}
