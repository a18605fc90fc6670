/*
 * Turns one live-data value from the settings view model into fragment updates, choosing the
 * handling by the type code given at construction. Code 0 applies a header button pair, code 1
 * rebuilds the whole list, and any other code sets the footer row.
 */
package settings

import androidx.lifecycle.Observer
import app.groupie.SectionHeaderItem
import app.mvp.ComponentModels
import app.settings.SettingsFooter
import app.settings.SettingsSection
import app.settings2.SettingsFooterRow
import settingsrow.SettingsRowItem
import com.calnolix.calnolix.modules.settings.SettingsFragment
import com.xwray.groupie.Section

class SettingsObserver(private val fragment: SettingsFragment, private val type: Int) :
    Observer<Any?> {

    override fun onChanged(any: Any?) {
        when (type) {
            0 -> {
                val buttonPair = any as ComponentModels.TitledButtonPair?
                fragment.applyHeaderState(buttonPair)
            }
            1 -> {
                // Each SettingsSection becomes one groupie Section holding its rows as
                // SettingsRowItem entries; only contact, goals, premium and log sections get a
                // header item.
                val rows = mutableListOf<Section>()
                (any as List<SettingsSection>).forEach { section ->
                    val group = Section().apply {
                        when (section) {
                            is SettingsSection.ContactSection, is SettingsSection.GoalsSection,
                            is SettingsSection.PremiumSection, is SettingsSection.LogSection -> {
                                setHeader(SectionHeaderItem(section))
                            }
                            else -> { /* ignore */ }
                        }

                        val rowItems = section.items.map { row ->
                            SettingsRowItem(row, row.state)
                        }

                        this.update(rowItems)
                    }
                    rows.add(group)
                }
                // The fragment's settingsItems group, when present, is appended last so the footer
                // stays below the sections. The adapter then receives the whole list, and the
                // layout manager is notified with the adapter as both the old and the new adapter.
                rows.also { list ->
                    fragment.settingsItems?.let { items ->
                        list.add(items)
                    }
                }.let { groups ->
                    fragment.adapter.update(groups)
                    fragment.layoutManager.onAdapterChanged(fragment.adapter, fragment.adapter)
                }
            }
            else -> {
                val footer = any as SettingsFooter
                val settingsFooterRow = SettingsFooterRow(footer, SettingsItemListener(fragment))
                // Replaces the footer group's content with a single row; if settingsItems is null,
                // the footer is not shown.
                fragment.settingsItems?.update(listOf(settingsFooterRow))
            }
        }
    }
}
