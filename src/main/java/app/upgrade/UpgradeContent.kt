package app.upgrade

import androidx.lifecycle.f0_2
import app.mvp.ComponentModels
import app.purchase.options.Footer
import app.purchase.options.OptionSection
import com.revenuecat.purchases.Package

/** The paywall's state: header, option sections, footer, purchase button, loading flag, the offered packages and the chosen one. */
class UpgradeContent(
    val header: f0_2<ComponentModels.TitledButtonPair> = f0_2(),
    val sections: f0_2<List<OptionSection>> = f0_2(),
    val footer: f0_2<Footer> = f0_2(),
    val toolbar: f0_2<ComponentModels.ConfigurableItem> = f0_2(),
    val isLoading: f0_2<Boolean> = f0_2(),
    val packages: f0_2<List<Package>> = f0_2(),
    val selectedPackage: f0_2<Package> = f0_2()
)
