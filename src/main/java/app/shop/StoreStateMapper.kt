/*
 * Turns store-screen inputs into view state: a Config, an empty-state view, a header, an ordered
 * list of sections and a bottom-sheet state. toConfig comes first, since its Config result is
 * passed into buildHeader, buildSections and buildCartState, which use it to decide visibility and
 * which sections appear. Texts come from the injected Context. Each image URL is built through
 * Cloudinary from a public id or file name when one exists, and otherwise falls back to the stored
 * URL. The mapper keeps no mutable state, so each call builds fresh objects from its arguments
 * alone.
 */
package app.shop

import android.content.Context
import app.browse.BrowseMode
import app.config.BaseConfig
import app.core.base.BusEvent
import app.mvp.ComponentModels
import app.reducer.CurrencyFormatter
import app.reducer.ResourceFormatter
import app.ui.CloudinaryUrls
import app.util.CommonUtils
import app.util.TextSpanHashUtils
import category.CategoryKey
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.storeHeader.StoreHeaderModel
import com.calnolix.calnolix.modules.store.state.EmptyStateView
import com.calnolix.calnolix.modules.store.state.MenuItemCardCounter
import com.calnolix.calnolix.modules.store.state.SheetState
import com.calnolix.calnolix.modules.store.state.StoreStateModel.Config
import java.text.NumberFormat

/**
 * The Context is used only to resolve string resources. Drawable ids are taken straight from R.
 */
class StoreStateMapper(
    private val context: Context
) {

    /**
     * A non-null error always wins over the browse mode, so a failed load never reaches the mode
     * branches. For example, mode Standard with any unrecognised Throwable gives ERROR.
     */
    fun toConfig(
        storeModuleMode: BrowseMode?,
        error: Throwable?,
        hasPickedStore: Boolean
    ): Config {
        return if (error == null) {
            // A null mode, or any mode not listed, falls through to STANDARD.
            when (storeModuleMode) {
                BrowseMode.Standard -> Config.STANDARD
                BrowseMode.VendorUnavailable -> Config.VENDOR_UNAVAILABLE
                // Whether a store has been picked decides between OPTIONS and NO_STORES_AVAILABLE.
                // buildSections turns location sections into an option grid only for OPTIONS.
                BrowseMode.NoStoresAvailable -> if (hasPickedStore) Config.OPTIONS else Config.NO_STORES_AVAILABLE
                BrowseMode.Explore -> Config.EXPLORE
                else -> Config.STANDARD
            }
        } else {
            // The error is compared by equality against three BaseConfig values. errorState uses
            // the same three values for isMissingAddress, so both lists must change together or
            // the config and the empty-state texts will disagree.
            when (error) {
                BaseConfig.TrialConfig,
                BaseConfig.PremiumConfig,
                BaseConfig.DefaultConfig -> Config.ADD_LOCATION
                else -> Config.ERROR
            }
        }
    }

    /**
     * A null throwable only sets the state to HIDDEN. Title, subtitle, graphic and button are
     * still filled with the generic error variants, because isMissingAddress is false in that
     * case.
     */
    fun errorState(throwable: Throwable?): EmptyStateView {
        val state = if (throwable == null) {
            EmptyStateView.EmptyStateViewState.HIDDEN
        } else {
            EmptyStateView.EmptyStateViewState.STANDARD
        }
        val isMissingAddress = throwable == BaseConfig.TrialConfig || throwable == BaseConfig.PremiumConfig || throwable == BaseConfig.DefaultConfig
        val buttonLabel = if (isMissingAddress) {
            context.getString(R.string.store_button_add_location)
        } else {
            context.getString(R.string.store_button_retry)
        }
        val button = ComponentModels.ButtonModel(
            label = buttonLabel,
            currentState = ComponentModels.ButtonModel.ButtonState.STANDARD
        )
        // The subtitle is chosen in order of precedence: the add-location text first, then a
        // BusEvent's own message shown verbatim, then the generic error subtitle.
        val subtitle = if (isMissingAddress) {
            context.getString(R.string.store_empty_state_view_add_location_subtitle)
        } else if (throwable is BusEvent) {
            throwable.message
        } else {
            context.getString(R.string.store_empty_state_view_error_subtitle)
        }
        val title = if (isMissingAddress) {
            context.getString(R.string.store_empty_state_view_add_location_title)
        } else {
            context.getString(R.string.store_empty_state_view_error_title)
        }
        val graphicResId = if (isMissingAddress) {
            R.drawable.store_graphic_location
        } else {
            R.drawable.store_graphic_error
        }
        return EmptyStateView(
            title = title,
            subtitle = subtitle,
            currentState = state,
            graphic = graphicResId,
            button = button
        )
    }

    /**
     * A null store still yields a header, with null title and subtitle and empty image sources.
     * Its visibility depends only on config.
     */
    fun buildHeader(store: StoreHeaderModel?, config: Config): ProductHeader {
        // Image source order: a Cloudinary URL from publicId, or from originalFileName when
        // publicId is null; then the raw url; modifications are passed through unchanged. The same
        // rule is repeated for every image in this class.
        val backgroundImage = ComponentModels.ImageSource(
            store?.coverImage?.run {
                val publicId = publicId ?: originalFileName
                if (publicId != null) {
                    CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), publicId)
                } else null
            } ?: store?.coverImage?.url,
            store?.coverImage?.modifications
        )
        val image = ComponentModels.ImageSource(
            store?.iconImage?.run {
                val publicId = publicId ?: originalFileName
                if (publicId != null) {
                    CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), publicId)
                } else null
            } ?: store?.iconImage?.url,
            store?.iconImage?.modifications
        )
        // The header is visible only for EXPLORE and STANDARD. The when below has no else branch,
        // so any new Config value must be classified here before this compiles.
        val header = ProductHeader(
            coverImage = backgroundImage,
            iconImage = image,
            title = store?.title,
            subtitle = store?.subtitle,
            visible = when (config) {
                Config.EXPLORE,
                Config.STANDARD -> true
                Config.ERROR,
                Config.ADD_LOCATION,
                Config.OPTIONS,
                Config.NO_STORES_AVAILABLE,
                Config.VENDOR_UNAVAILABLE -> false
            }
        )
        return header
    }

    /**
     * Result order: the user info section first when present, then the first category section,
     * then the remaining sections in their source order. A null storeModel yields an empty list,
     * and the user info section is dropped with it.
     */
    fun buildSections(
        storeModel: StoreModel?,
        customerLocation: LocationModel?,
        config: Config,
        nutritionTarget: NutritionTargetModel?
    ): List<StoreSection2> {
        // No address row is shown for OPTIONS, NO_STORES_AVAILABLE or VENDOR_UNAVAILABLE.
        // Otherwise a single row is built, falling back to the generic your-location text and the
        // marker icon when the location or its fields are null.
        val userInfoSection = when (config) {
            Config.OPTIONS,
            Config.NO_STORES_AVAILABLE,
            Config.VENDOR_UNAVAILABLE -> null
            else -> {
                val description = customerLocation?.displayDescription
                    ?: context.getString(R.string.location_type_your_location)
                val icon = customerLocation?.type?.iconRes ?: R.drawable.common_icon_marker
                StoreSection2.UserInfoSection(
                    listOf(
                        StoreItem.AddressItem(
                            AddressRow(
                                description,
                                icon
                            ),
                            customerLocation
                        )
                    )
                )
            }
        }
        // Each source section is mapped by its type. Unknown types, and product sections without
        // products, return null and are dropped by mapNotNull.
        val storeSections = storeModel?.sections
            ?.mapNotNull { section ->
                when (section.type) {
                    CategoryKey.CategoryType -> {
                        // Categories are ordered by ProductCategorySortComparator. A null category
                        // list gives an empty card list, but the category section is still
                        // emitted, unlike an empty product section.
                        val categoryItems =
                            section.categories?.sortedWith(ProductCategorySortComparator())?.map { category ->
                                ListItem.CategoryItem(
                                    CategoryCard(
                                        title = category.name,
                                        image = ComponentModels.ImageSource(
                                            category.image?.run {
                                                val publicId = publicId ?: originalFileName
                                                if (publicId != null) {
                                                    CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), publicId)
                                                } else null
                                            } ?: category.image?.url,
                                            category.image?.modifications
                                        )
                                    ), category
                                )
                            } ?: emptyList()
                        // Category title and subtitle are passed through raw, while the product,
                        // availability and vendor sections strip HTML from theirs.
                        StoreSection2.CategorySection(
                            listOf(
                                StoreItem.SectionItem.CategoryItem(
                                    categoryItems,
                                    section
                                )
                            ), section.title, section.subtitle, section
                        )
                    }
                    CategoryKey.MenuItemType -> {
                        // A product section with a null or empty product list is skipped entirely.
                        if (section.products.isNullOrEmpty()) return@mapNotNull null
                        val productItems =
                            section.products?.sortedWith(ProductSortComparator())?.map { product ->
                                val sku = product.selectedSku
                                // The add button and the counter depend on selectedSku.quantity.
                                // When it is null, the button shows and the counter hides. Any
                                // non-null quantity, even 0.0, hides the button and shows the
                                // counter with the quantity as fraction text.
                                ListItem.MenuItem2(
                                    MenuItemCard(
                                        title = product.name?.let { TextSpanHashUtils.fromHtml(it, null, 0) }?.toString(),
                                        price = sku?.run {
                                            price?.let { sum ->
                                                val numberFormat =
                                                    NumberFormat.getCurrencyInstance()
                                                // The SKU price is formatted with the SKU's currency
                                                // code, defaulting to USD. A missing SKU or price
                                                // falls back to the empty-price resource.
                                                CurrencyFormatter.format(
                                                    currencyCode?.code ?: "USD",
                                                    numberFormat,
                                                    sum,
                                                    "{\n            val number\u2026t.format(price)\n        }"
                                                )
                                            }
                                        } ?: ResourceFormatter.format(
                                            R.string.common_price_empty,
                                            "{\n            RootApp.sh\u2026on_price_empty)\n        }"
                                        ),
                                        image = ComponentModels.ImageSource(
                                            product.image?.run {
                                                val publicId = publicId ?: originalFileName
                                                if (publicId != null) {
                                                    CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), publicId)
                                                } else null
                                            } ?: product.image?.url,
                                            product.image?.modifications
                                        ),
                                        button = ButtonCard.AddButtonCard(
                                            title = context.getString(R.string.store_card_button_add),
                                            currentState = if (sku?.quantity == null) ComponentModels.ButtonModel.ButtonState.STANDARD else ComponentModels.ButtonModel.ButtonState.HIDDEN
                                        ),
                                        counter = MenuItemCardCounter(
                                            title = sku?.quantity?.let { CommonUtils.run { it.toFractionString() } },
                                            incrementButton = IconCard.EndIconCard(
                                                badgeCount = R.drawable.common_icon_plus
                                            ),
                                            decrementButton = IconCard.StartIconCard(
                                                badgeCount = R.drawable.common_icon_minus
                                            ),
                                            currentState = if (sku?.quantity == null) MenuItemCardCounter.MenuItemCardCounterState.HIDDEN else MenuItemCardCounter.MenuItemCardCounterState.STANDARD
                                        )
                                    ), product
                                )
                            } ?: emptyList()
                        // Only the first five products are shown, followed by a "see more" card
                        val sectionItems = productItems.take(5).toMutableList<ListItem>()
                        // The see-more card needs both a section id and more than five products.
                        // For example, 7 products with an id give 5 cards plus see-more, exactly 5
                        // give 5 cards, and 7 without an id give 5 cards and no see-more.
                        section.id?.let { sectionId ->
                            if (productItems.size > 5) {
                                val seeMore = context.getString(R.string.store_card_title_see_more)
                                sectionItems.add(
                                    ListItem.SeeMoreItem(
                                        SeeMoreCard(
                                            seeMore,
                                            R.drawable.common_arrow_next_extended
                                        ), sectionId
                                    )
                                )
                            }
                        }
                        // Title and subtitle are parsed as HTML and flattened to plain strings, so
                        // markup never reaches the view.
                        StoreSection2.ProductSection(
                            listOf(
                                StoreItem.SectionItem.MenuItemSection(
                                    sectionItems,
                                    section
                                )
                            ),
                            section.title?.let { TextSpanHashUtils.fromHtml(it, null, 0) }?.toString(),
                            section.subtitle?.let { TextSpanHashUtils.fromHtml(it, null, 0) }?.toString(),
                            section
                        )
                    }
                    CategoryKey.LocationType -> {
                        // How a location section is shown depends on config: under OPTIONS it
                        // becomes a grid of option tabs, and under any other config it becomes a
                        // list of available locations.
                        when (config) {
                            Config.OPTIONS -> {
                                val options = listOf(
                                    OptionCard(
                                        context.getString(R.string.store_card_title_explore),
                                        R.drawable.common_icon_travel_globe_color
                                    ),
                                    OptionCard(
                                        context.getString(R.string.store_card_title_get_plan),
                                        R.drawable.common_icon_log_color
                                    ),
                                    OptionCard(
                                        context.getString(R.string.store_card_title_track),
                                        R.drawable.common_icon_log_color
                                    ),
                                )
                                // The grid always has two tabs. Explore comes first; the second is
                                // create-plan when there is no nutrition target and log (built
                                // from the track card) when there is one.
                                val state = listOf(
                                    ShopState.ShopTab(options[0]),
                                    if (nutritionTarget == null) {
                                        ShopState.CreatePlanTab(options[1])
                                    } else {
                                        ShopState.LogTab(options[2])
                                    }
                                )
                                // The subtitle is formatted with the customer's locality, which
                                // can be null when there is no location or address.
                                StoreSection2.GridSection(
                                    listOf(StoreItem.GridItem(OptionsItem.OptionsGroup(state))), section.title,
                                    subtitle = context.getString(
                                        R.string.store_empty_state_view_options_subtitle,
                                        customerLocation?.address?.locality
                                    )
                                )
                            }
                            else -> {
                                // Locations are ordered with LocationLocalityComparator. Each row
                                // reads "locality, administrativeArea", and the string template
                                // renders a null part as the word null.
                                StoreSection2.AvailabilitySection(
                                    section.availableLocations?.sortedWith(LocationLocalityComparator())
                                        ?.map {
                                            StoreItem.LocationItem(
                                                LocationRow(
                                                    "${it.address?.locality}, ${it.address?.administrativeArea}",
                                                    R.drawable.common_icon_marker
                                                ), it
                                            )
                                        } ?: emptyList(),
                                    section.title?.let { TextSpanHashUtils.fromHtml(it, null, 0) }?.toString(),
                                    section.subtitle?.let { TextSpanHashUtils.fromHtml(it, null, 0) }?.toString(),
                                    section
                                )
                            }
                        }
                    }
                    CategoryKey.VendorType -> {
                        // Vendor sections carry only their title, subtitle and source section,
                        // with no items.
                        StoreSection2.AvailabilitySection(
                            items = emptyList(),
                            section.title?.let { TextSpanHashUtils.fromHtml(it, null, 0) }?.toString(),
                            section.subtitle?.let { TextSpanHashUtils.fromHtml(it, null, 0) }?.toString(),
                            section
                        )
                    }
                    else -> null
                }
            }
            ?.toMutableList()
        // The category section is moved to the top, below the user info section
        (storeSections?.firstOrNull { it is StoreSection2.CategorySection })?.let { data ->
            storeSections?.remove(data)
            // Only the first CategorySection is moved. Removing it before inserting at index 0
            // keeps it from appearing twice, and any further category sections stay where they
            // are.
            storeSections?.add(0, data)
        }
        // Inserts at index 0, so it has to run after the category move to keep user info above the
        // categories. When storeSections is null nothing is added.
        fun addSection(section: StoreSection2?) {
            if (section != null) storeSections?.add(0, section)
        }
        addSection(userInfoSection)
        // Returns a read-only copy, so later changes to the working list cannot affect the result.
        return storeSections?.toList() ?: emptyList()
    }

    /**
     * VENDOR_UNAVAILABLE shows a pick-store sheet instead of the cart. Every other config shows
     * cart totals.
     */
    fun buildCartState(
        shoppingCart: ShoppingCartModel?,
        config: Config
    ): SheetState {
        val state = when (config) {
            Config.VENDOR_UNAVAILABLE -> {
                // The outer branch matches only VENDOR_UNAVAILABLE, so this nested when always
                // resolves to STANDARD.
                val visibility = when (config) {
                    Config.VENDOR_UNAVAILABLE -> SheetState.SheetStateType.STANDARD
                    else -> SheetState.SheetStateType.HIDDEN
                }
                SheetState.PickStoreSheetState(
                    context.getString(R.string.store_toolbar_title_pick_store),
                    visibility
                )
            }
            else -> {
                // A null cart gives a hidden cart sheet with null price, label and quantity.
                shoppingCart?.run {
                    val price =
                        totalPrice?.let { price ->
                            val numberFormat = NumberFormat.getCurrencyInstance()
                            // The total is formatted the same way as product prices: the cart's
                            // currency code, or USD, and the empty-price resource when the total
                            // is null.
                            CurrencyFormatter.format(
                                currencyCode?.code ?: "USD",
                                numberFormat,
                                price,
                                "{\n            val number\u2026t.format(price)\n        }"
                            )
                        } ?: ResourceFormatter.format(
                            R.string.common_price_empty,
                            "{\n            RootApp.sh\u2026on_price_empty)\n        }"
                        )
                    val label =
                        context.getString(R.string.store_toolbar_title_view_cart)
                    // Quantities are summed as doubles, and a null item quantity counts as zero.
                    // For example, items of 1.5, null and 2.0 sum to 3.5, which is passed on as
                    // fraction text.
                    val quantity = items?.fold(0.0) { acc, item -> acc + (item.quantity ?: 0.0) } ?: 0.0
                    // The checkout sheet shows only when the summed quantity is positive and
                    // config is not OPTIONS or NO_STORES_AVAILABLE. Price and label are still
                    // filled when it is hidden.
                    val checkoutVisibility = if (quantity > 0.0) {
                        when (config) {
                            Config.OPTIONS,
                            Config.NO_STORES_AVAILABLE,
                            Config.VENDOR_UNAVAILABLE -> SheetState.SheetStateType.HIDDEN
                            else -> SheetState.SheetStateType.STANDARD
                        }
                    } else {
                        SheetState.SheetStateType.HIDDEN
                    }
                    SheetState.CartSheetState(price, label, CommonUtils.run { quantity.toFractionString() }, checkoutVisibility)
                } ?: SheetState.CartSheetState(null, null, null, SheetState.SheetStateType.HIDDEN)
            }
        }
        // Returns either a pick-store sheet or a cart sheet, never both.
        return state
    }
}
