package app.promocode

import androidx.lifecycle.MutableLiveData
import app.listrows.ItemListState
import app.mvp.ComponentModels

/** The promo code screen's state: header, entry rows, toolbar, and the problem with the entered code. */
class PromoCodeEntryState(
    val headerState: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val bodyState: MutableLiveData<List<ItemListState>> = MutableLiveData(),
    val contentState: MutableLiveData<ComponentModels.ConfigurableItem> = MutableLiveData(),
    val blogState: MutableLiveData<String> = MutableLiveData(),
    /** The code as typed so far. */
    val code: MutableLiveData<String> = MutableLiveData()
)
