package app.ui.cart.state

import androidx.lifecycle.MutableLiveData
import app.cart.ui2.CartSection
import app.cart.ui2.Toolbar
import app.mvp.ComponentModels
import com.calnolix.calnolix.models.store.StoreModel

/** The cart screen: header, line item sections, the checkout bar and the loading flag. */
class CartViewState(
    val header: MutableLiveData<ComponentModels.TitledButtonPair?> = MutableLiveData(),
    val sections: MutableLiveData<List<CartSection>> = MutableLiveData(),
    val toolbar: MutableLiveData<Toolbar> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false),
    val store: MutableLiveData<StoreModel?> = MutableLiveData(),
    val storeId: MutableLiveData<String?> = MutableLiveData(),
    val promoCode: MutableLiveData<String?> = MutableLiveData()
)
