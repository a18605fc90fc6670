package app.purchase.state

import androidx.lifecycle.MutableLiveData
import app.mvp.ComponentModels
import app.purchase.options.Footer
import app.purchase.options.OptionSection
import com.revenuecat.purchases.Package

/**
 * The upgrade screen's state. The slots keep the names the screen reads them by: weight holds the
 * footer, logDate the loading flag and isLoading the chosen package.
 */
class UpgradeStateModel(
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val sections: MutableLiveData<List<OptionSection>> = MutableLiveData(),
    val weight: MutableLiveData<Footer> = MutableLiveData(),
    val toolbar: MutableLiveData<ComponentModels.ConfigurableItem> = MutableLiveData(),
    val logDate: MutableLiveData<Boolean> = MutableLiveData(),
    val isLoading: MutableLiveData<Package?> = MutableLiveData(),
    val packages: MutableLiveData<List<Package>> = MutableLiveData()
)
