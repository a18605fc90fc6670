/*
 * Turns LiveData values from the upgrade fragment into UI updates, and kind chooses the stream: 0
 * is the header, 1 the option sections, 2 the footer, 3 the paywall overlay toolbar, and any other
 * number a loading flag. Each branch casts value to its expected type, so a mismatched kind throws
 * ClassCastException. Kinds 1 and 2 meet in the adapter: kind 1 appends the footer group after the
 * sections, and kind 2 refills that group in place.
 */
package app.upgrade

import androidx.lifecycle.Observer
import app.mvp.ComponentModels
import app.purchase.options.Footer
import app.purchase.options.OptionSection
import app.purchase.options.UpgradeRow
import app.toolbar.BaseToolbarView
import app.upgrade2.UpgradeFooterItem
import app.upgrade3.UpgradeFeatureRow
import app.upgrade3.UpgradePackageOptionRow
import com.calnolix.calnolix.modules.upgrade.UpgradeFragment
import com.xwray.groupie.Section

// kind selects which of the fragment's streams this observer handles
class UpgradeObserver(private val fragment: UpgradeFragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                fragment.applyHeaderState(value as ComponentModels.TitledButtonPair)
            }
            1 -> {
                // one group per section, followed by the footer group
                @Suppress("UNCHECKED_CAST")
                val items = (value as List<OptionSection>).fold(mutableListOf<Section>()) { acc, next ->
                    acc.apply {
                        Section().apply {
                            // DetailsItem rows are dropped, so a section holding only details
                            // still becomes an empty group in the list.
                            val rows = next.items.mapNotNull { row ->
                                when (row) {
                                    is UpgradeRow.OptionRow -> UpgradePackageOptionRow(row)
                                    is UpgradeRow.FeatureItem -> UpgradeFeatureRow(row)
                                    is UpgradeRow.DetailsItem -> null
                                }
                            }
                            update(rows)

                            acc.add(this)
                        }
                    }
                }
                // Appended last so the footer renders below every section; an empty section list
                // leaves just the footer.
                items.add(fragment.disposables)
                fragment.adapter.update(items)
            }
            2 -> {
                val data = (value as Footer)
                val item = UpgradeFooterItem(data) {
                    // The presenter is read at click time, so if it is null then, the click does
                    // nothing.
                    fragment.presenter?.onBack()
                }
                fragment.disposables.update(listOf(item))
            }
            3 -> {
                val data = value as ComponentModels.ConfigurableItem
                fragment.paywallOverlay?.bind(data, object : BaseToolbarView.ToolbarListener {
                    override fun onButtonClick(toolbar: ComponentModels.ConfigurableItem) {
                        fragment.presenter?.onToolbarAction()
                    }
                })
            }
            else -> {
                val loading = value as Boolean
                fragment.setLoading(loading)
            }
        }
    }
}
