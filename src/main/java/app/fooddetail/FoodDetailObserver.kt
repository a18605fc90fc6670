/*
 * Routes LiveData values to a FoodDetailFragment, with the type number given at construction
 * choosing what each value means. Type 0 maps state sections to Groupie sections of row items and
 * posts them to the fragment's group adapter, followed by the footer section helper. Type 1
 * refreshes that footer, types 2 and 3 feed the header and popup, and any other type toggles
 * loading. Each instance must observe a source whose values fit its type, because the casts throw
 * on any other shape.
 */
package app.fooddetail

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.form.rows.ExpansionRow
import app.food.card.ServingCardViewHolder
import app.form.rows.FoodDetailCarousel
import app.form.rows.NameRow
import app.form.rows.NutrientRow
import app.form.rows.NutritionFactsRow
import app.form.rows.QuantityRow
import app.location.ui.LocationDetailFooter
import app.mvp.ComponentModels
import app.prefs.ControllerVisibilityListener
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.foodDetail.FoodDetailFragment
import com.xwray.groupie.Section
import foodDetail.state.Footer
import foodDetail.state.FoodDetailRow
import foodDetail.state.Section as FoodDetailSection
import ui.list.SectionHeaderItem

class FoodDetailObserver(
  private val fragment: FoodDetailFragment,
  private val type: Int
): Observer<Any?> {
  override fun onChanged(data: Any?) {
    // Values 0 to 3 pick a branch; any other number reaches the loading branch and expects a
    // Boolean.
    when(type) {
      0 -> {
        val sections = data as List<FoodDetailSection>

        val groups = mutableListOf<Section>()

        sections.forEach { section ->

          val group = Section()
          // Nutrient and name sections get no header row; every other section shows one.
          if(section !is FoodDetailSection.NUTRIENTS && section !is FoodDetailSection.NAME) {
            group.setHeader(SectionHeaderItem(section))
          }

          group.update(section.items.map { row ->
            when(row) {
              is FoodDetailRow.NameItem -> NameRow(row)
              is FoodDetailRow.QuantityItem -> QuantityRow(row, {
                fragment.showKeyboard()
              }, FoodDetailFragment.ItemTextWatcher(row, fragment.presenter))
              is FoodDetailRow.CarouselItem -> {
                // The carousel adapter is shared, so each carousel row built sets its click
                // listener again; only ServingCardViewHolder clicks reach the presenter.
                fragment.sectionAdapter.setOnItemClickListener { card, _ ->
                  (card as? ServingCardViewHolder)?.let { fragment.presenter?.showNutritionInfo(it.item) }
                }

                FoodDetailCarousel(row, fragment.sectionAdapter)
              }
              is FoodDetailRow.NutritionFactsItem -> NutritionFactsRow(row)
              is FoodDetailRow.NutrientItem -> NutrientRow(row)
              is FoodDetailRow.ExpansionItem -> ExpansionRow(row)
            }
          })

          groups.add(group)
        }

        val recyclerView = fragment.findCachedViewById(R.id.recyclerView) as RecyclerView

        // Posting defers the update until after the current layout pass; the footer section is
        // appended last and left out when the helper is null.
        recyclerView.post { fragment.groupAdapter.update(groups + listOfNotNull(fragment.sectionHelper)) }
      }

      // A null footer value leaves the current footer section unchanged.
      1 -> {
        data?.let { footerData ->
          val footer = LocationDetailFooter(app.locationsearch.Footer((footerData as Footer).graphic))

          fragment.sectionHelper?.update(listOf(footer))
        }
      }

      // A null header state is passed straight to applyHeaderState.
      2 -> fragment.applyHeaderState(data as ComponentModels.TitledButtonPair?)

      3 -> {
        fragment.popupHelper?.bind(data as ComponentModels.ConfigurableItem, fragment)
      }

      else -> fragment.setLoading(data as Boolean)
    }
  }
}
