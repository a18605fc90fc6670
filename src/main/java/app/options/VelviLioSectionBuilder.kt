/*
 * Turns a VelviLioModel, with an optional nutrition target and location, into display state for
 * the store selector: list sections, a header and a toolbar item. resolveViewConfig reduces a
 * StoreType and an explore flag to a ViewConfig, and both buildItems and buildToolbar branch on
 * that value. The only state the class keeps is the Context, which it uses for string lookups.
 * Store image URLs are built through the MediaManager singleton.
 */
package app.options

import android.content.Context
import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.mvp.ComponentModels.ConfigurableItem
import app.mvp.ComponentModels.ImageSource
import app.store.StoreType
import app.store.StoreType.NoStoresAvailableType
import app.store.StoreType.StandardStoreType
import app.ui.CloudinaryUrls
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.velviLio.VelviLioModel
import com.calnolix.calnolix.modules.velviLio.state.VelviLioStateModel.ViewConfig

class VelviLioSectionBuilder(
    private val context: Context
) {

    /**
     * Every branch returns a one-element list, so the section type alone tells the screen which
     * layout to use.
     */
    fun buildItems(
        velviLio: VelviLioModel,
        nutritionTarget: NutritionTargetModel?,
        location: LocationModel?,
        configuration: ViewConfig
    ): List<OptionSection> {
        return when (configuration) {
            // A null availableLocations gives an empty location section that still carries the
            // model's title and subtitle.
            ViewConfig.NO_STORES_AVAILABLE -> listOf(
                OptionSection.OptionSectionLocation(
                    velviLio.availableLocations.orEmpty().map {
                        ListItem.LocationItem(
                            LocationRow("${it.address?.locality}, ${it.address?.administrativeArea}", R.drawable.common_icon_marker),
                            it
                        )
                    },
                    velviLio.title,
                    velviLio.subtitle
                )
            )
            ViewConfig.STANDARD -> {
                // A null stores list yields one empty option section rather than no section at
                // all.
                val options = velviLio.stores.orEmpty().map {
                    // Category names are joined with bullets and null names are dropped, e.g.
                    // ["Vegan", null, "Bakery"] becomes "Vegan • Bakery".
                    val subtitle = it.categories?.mapNotNull { it.name }?.joinToString(" \u2022 ")
                    // The store's own subtitle is used when the list is null, has no named
                    // categories, or joins to an empty string.
                    val description = if (subtitle.isNullOrEmpty()) it.subtitle else subtitle
                    // A null isPrimary counts as false; this single flag sets the radio icon, the
                    // row's selected state and every distribution card's isSelected.
                    val primary = it.isPrimary ?: false
                    val buttons = it.distributionOptions.orEmpty().map {
                        // A card's selection follows the store's primary flag, not the option
                        // itself; capitalize only uppercases the first character of the name.
                        AttributeCard(it.iconResource, it.name.capitalize(), it, primary)
                    }
                    val toggleIcon = if (primary) {
                        R.drawable.common_icon_radio_filled
                    } else {
                        R.drawable.common_icon_radio_empty
                    }
                    // The store model stays alongside the row, so a chosen item can reach it, and
                    // its storeId becomes the item's id.
                    ListItem.OptionItem(
                        OptionRow(
                            it.title,
                            description,
                            // Falls back to the image's own URL when there is no Cloudinary id to build one from.
                            ImageSource(it.iconImage?.let {
                                (it.publicId ?: it.originalFileName)?.let { publicId ->
                                    CloudinaryUrls.buildUrl(
                                        "auto:eco",
                                        MediaManager.get().url(),
                                        publicId
                                    )
                                } ?: it.url
                            }, it.iconImage?.modifications),
                            toggleIcon,
                            primary,
                            buttons
                        ),
                        it
                    )
                }
                listOf(OptionSection.OptionSectionOption(options, velviLio.title, velviLio.subtitle))
            }
            ViewConfig.OPTIONS -> {
                // The grid always shows the explore card first; the second card depends only on
                // whether a nutrition target exists.
                val explore = OptionItem.Options(
                    listOf(
                        ActionButton.ShopAction(
                            OptionCard(
                                context.getString(R.string.store_selector_card_title_explore),
                                R.drawable.common_icon_travel_globe_color
                            )
                        ),
                        nutritionTarget?.let {
                            // A present target gives the track card and a null one gives the
                            // get-plan card, and both use the same icon.
                            ActionButton.LogAction(
                                OptionCard(
                                    context.getString(R.string.store_selector_card_title_track),
                                    R.drawable.common_icon_log_color
                                )
                            )
                        } ?: ActionButton.CreatePlanAction(
                            OptionCard(
                                context.getString(R.string.store_selector_card_title_get_plan),
                                R.drawable.common_icon_log_color
                            )
                        )
                    )
                )
                // The single GridItem is wrapped in one grid section. Its subtitle formats the
                // location's locality into a string resource and passes null when there is no
                // location or address.
                listOf(listOf(ListItem.GridItem(explore)).let {
                    OptionSection.OptionSectionGrid(
                        it,
                        velviLio.title,
                        context.getString(R.string.store_selector_empty_state_view_options_subtitle, location?.address?.locality)
                    )
                })
            }
        }
    }

    fun buildHeader(
        location: LocationModel?,
        isUpdating: Boolean
    ): Header {
        // The save label is uppercased in the default locale and shows a loading state while
        // isUpdating is true.
        return Header(
            context.getString(R.string.store_selector_header_title_pick_store),
            ButtonModel(location?.displayDescription, R.drawable.common_arrow_down),
            ButtonModel(label = context.getString(R.string.common_save).toUpperCase(), currentState = if (isUpdating) ButtonState.LOADING else ButtonState.STANDARD)
        )
    }

    fun buildToolbar(
        configuration: ViewConfig
    ): ConfigurableItem {
        // The toolbar item shows only for NO_STORES_AVAILABLE and is hidden for both OPTIONS and
        // STANDARD.
        return ConfigurableItem(
            context.getString(R.string.store_selector_toolbar_title_come_to_city),
            config = when (configuration) {
                ViewConfig.NO_STORES_AVAILABLE -> ConfigurableItem.ItemState.STANDARD
                else -> ConfigurableItem.ItemState.HIDDEN
            }
        )
    }

    fun resolveViewConfig(
        storeType: StoreType?,
        isExploreAvailable: Boolean
    ) = when (storeType) {
        // For example, no stores with explore available gives OPTIONS, and without explore it
        // falls back to the no-stores location list.
        NoStoresAvailableType -> if (isExploreAvailable) ViewConfig.OPTIONS else ViewConfig.NO_STORES_AVAILABLE
        StandardStoreType -> ViewConfig.STANDARD
        // An unknown (null) store type is treated the same as having no stores with explore
        // unavailable.
        null -> ViewConfig.NO_STORES_AVAILABLE
    }
}
