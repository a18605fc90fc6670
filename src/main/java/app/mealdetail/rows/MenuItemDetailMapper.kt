/*
 * Turns a loaded product and its cart item into the display models of the menu item detail screen:
 * a header, an ordered list of sections, and a footer toolbar. buildSections calls formatNutrient
 * for four nutrient cards, then adds a description, choice sections and a quantity counter.
 * Choices come either from the SKU sizes or, when the product defines options, from each option's
 * values, each priced against the cheapest SKU reachable through that option. The footer's price
 * and title depend on the cart item's quantity and on whether the screen is adding or reviewing.
 * The mapper keeps no state between calls apart from the context it uses for string lookup.
 */
package app.mealdetail.rows

import android.content.Context
import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.ConfigurableItem
import app.mvp.ComponentModels.ImageSource
import app.nutrition.Nutrient
import app.search.formatInt
import app.ui.CloudinaryUrls
import app.util.roundToMultiple
import app.util.CommonUtils.toFractionString
import app.util.NullableMath
import app.util.TextSpanHashUtils
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.meal.nutrients
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.modules.menuItemDetail.state.MenuItemDetailStateModel
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.abs

/**
 * The context supplies localized section titles and labels, while the empty-price fallbacks are
 * read through RootApp.shared.
 */
class MenuItemDetailMapper(val context: Context) {
    fun toHeaderState(model: ProductModel?): Header {
        // Uses let rather than ?.let, so an ImageSource is built even when there is no product or
        // image, with a null url and null modifications. The url is built by the Cloudinary URL
        // builder from the publicId, else from the originalFileName; the stored url is used only
        // when both are null.
        val backgroundImage = model?.image.let { image ->
            val url = image?.let {
                (it.publicId ?: it.originalFileName)
                    ?.let { publicId -> CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), publicId) }
                    ?: it.url
            }
            ImageSource(url, model?.image?.modifications)
        }
        val recipe = model?.selectedSku?.deliveredMeal?.recipe
        // The recipe's source image takes precedence over the vendor icon. As with the background,
        // a missing image still yields an ImageSource with null fields.
        val iconImage =
            (recipe?.sourceImage ?: model?.vendor?.iconImage).let { image ->
                val url = image?.let {
                    (it.publicId ?: it.originalFileName)
                        ?.let { publicId -> CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), publicId) }
                        ?: it.url
                }
                // Modifications are taken from the same image as the url.
                val modifications = image?.modifications
                ImageSource(url, modifications)
            }
        val backButton = ButtonModel(icon = R.drawable.common_arrow_back_extended)
        // The name may hold HTML markup, so it is parsed and flattened to plain text before being
        // used as the title.
        val title = model?.name?.let { TextSpanHashUtils.fromHtml(it, null, 0) }?.toString()
        val subtitle = model?.vendorName
        return Header(backgroundImage, iconImage, backButton, title, subtitle)
    }

    fun formatNutrient(nutrient: Nutrient, value: Double?): NutrientCard {
        // A missing value is shown as zero rather than hiding the card.
        val roundedValue = if (value == null) 0.0 else value.roundToMultiple(1.0)
        val unit = nutrient.unit
        // Calories are formatted with formatInt and no unit. Other nutrients show the integer part
        // followed by the unit, so a rounded 25.0 with the unit "g" gives "25g".
        val title = if (nutrient == Nutrient.CALORIES) {
            formatInt(roundedValue.toInt())
        }
        else {
            "${roundedValue.toInt()}$unit"
        }
        // toUpperCase without arguments uses the default locale.
        val subtitle = nutrient.shortName.toUpperCase()
        return NutrientCard(title, subtitle)
    }

    fun buildSections(product: ProductModel, model: ShoppingCartItemModel?): List<Section> {
        // This section exists only when the selected SKU has a delivered meal. Its single row
        // always holds four cards, in the order calories, protein, carbs and fat.
        val nutrientsSection = product.selectedSku?.deliveredMeal
            ?.let { meal ->
                val nutrients = meal.nutrients
                val calories = formatNutrient(
                    Nutrient.CALORIES,
                    nutrients[Nutrient.CALORIES]
                )
                val protein = formatNutrient(
                    Nutrient.PROTEIN,
                    nutrients[Nutrient.PROTEIN]
                )
                val carbs = formatNutrient(
                    Nutrient.CARBOHYDRATE,
                    nutrients[Nutrient.CARBOHYDRATE]
                )
                carbs.subtitle = Nutrient.CARBOHYDRATE.shortName.toUpperCase()
                val fat = formatNutrient(
                    Nutrient.FAT,
                    nutrients[Nutrient.FAT]
                )
                val items =
                    listOf(
                        RowItem.NutrientsItem(
                            NutrientsRow(
                                listOf(
                                    calories,
                                    protein,
                                    carbs,
                                    fat
                                )
                            ),
                            model = meal
                        )
                    )
                Section.NutrientsSection(items, title = null)
            }
        // The description is flattened from HTML in the same way as the title. A null description
        // leaves the section out.
        val descriptionSection = product.description
            ?.let { TextSpanHashUtils.fromHtml(it, null, 0) }
            ?.toString()
            ?.let { description ->
                Section.DescriptionSection(
                    listOf(
                        RowItem.DescriptionItem(DescriptionRow(description))
                    ),
                    title = context.getString(R.string.menu_item_detail_section_title_whats_inside)
                )
            }

        val sectionList = product.skus.orEmpty()
        // With one SKU or none there is nothing to choose from, so no choice sections are built.
        val optionSections: List<Section> = if (sectionList.size <= 1) {
            emptyList()
        }
        else {
            val options = product.options
            // Without options, a single size section lists each SKU by its size.
            if (options.isNullOrEmpty()) {
                // The cheapest SKU sets the base price, with a null price ranking as 0. If a
                // null-priced SKU ranks cheapest, the base itself is null. For example, SKUs at
                // 8.00 and 11.50 give rows priced 0.00 and 3.50.
                sectionList.minByOrNull { it.price ?: 0.0 }
                    ?.price
                    .let { basePrice ->
                        val items = sectionList.mapNotNull { option ->
                            val isSelected = option.size == product.selectedSku?.size
                            // abs keeps the shown difference non-negative. When the difference is
                            // null, the shared empty-price string is shown instead.
                            val amount = NullableMath.minus(option.price, basePrice)?.let { abs(it) }
                            val currencyCode = option.currencyCode
                            val price = if (amount != null) {
                                val numberFormat = NumberFormat.getCurrencyInstance()
                                // When no currency code is set, the amount is formatted in "USD".
                                numberFormat.currency = Currency.getInstance(currencyCode?.code ?: "USD")
                                numberFormat.format(amount)
                            }
                            else {
                                RootApp.shared.getString(R.string.common_price_empty)
                            }
                            // SKUs without a size get no row, even though their price text has
                            // already been computed.
                            val size = option.size ?: return@mapNotNull null
                            // Holds the size value with its first letter capitalized, which is
                            // shown as the row label.
                            val priceDifference = size
                                .value
                                .capitalize()
                            val row = SizeOptionRow(
                                sizeText = priceDifference,
                                priceText = context.getString(
                                    R.string.menu_item_detail_size_option_price_diff,
                                    price
                                ),
                                isSelected = isSelected
                            )
                            RowItem.SizeOptionItem(row, size)
                        }
                        listOf(
                            Section.SizeOptionSection(
                                items,
                                title = context.getString(R.string.menu_item_detail_section_title_select_size)
                            )
                        )
                    }
            }
            else {
                // With options, one section is built per option, titled by the option's name and
                // kept in the options' order. Options with fewer than two values are left out.
                options.mapNotNull { option ->
                    val optionValues = option.values.orEmpty()
                    if (optionValues.size <= 1) {
                        null
                    }
                    else {
                        // A value gets no row when its option has no id.
                        val items = option.values?.mapNotNull { value ->
                            val id = option.id
                                ?: return@mapNotNull null
                            // SKUs reachable by switching this option to each of its values
                            val skus = option.values
                                ?.mapNotNull { otherValue ->
                                    val copy = product.copy()
                                    copy.selectedOptionValues = copy
                                        .selectedOptionValues
                                        .toMutableMap()
                                        .apply { put(id, otherValue) }
                                        .toMap()
                                    copy.selectedSku
                                }
                                .orEmpty()
                            // If fewer than two of the option's values resolve to a SKU, this
                            // value gets no row.
                            if (skus.size <= 1) {
                                return@mapNotNull null
                            }
                            // The cheapest SKU reachable through this option sets the base. Each
                            // value's row shows how far its own SKU's price is from that base.
                            val minPrice = skus.minByOrNull { it.price ?: 0.0 }
                                ?.price
                            // A second copy sets this option to the current value while keeping
                            // the product's other selections, to find the SKU this value leads to.
                            // A value that leads to no SKU gets no row.
                            val copy = product.copy()
                            copy.selectedOptionValues = copy
                                .selectedOptionValues
                                .toMutableMap()
                                .apply { put(id, value) }
                                .toMap()
                            copy.selectedSku
                                ?.let { selectedSku ->
                                    NullableMath.minus(selectedSku.price, minPrice)
                                    // A row counts as selected when the product's current choice
                                    // for this option equals this value.
                                    val isSelected = product.selectedOptionValues[id] == value
                                    val amount = NullableMath.minus(selectedSku.price, minPrice)?.let { abs(it) }
                                    val currencyCode = selectedSku.currencyCode
                                    val price = if (amount != null) {
                                        val numberFormat = NumberFormat.getCurrencyInstance()
                                        numberFormat.currency = Currency.getInstance(currencyCode?.code ?: "USD")
                                        numberFormat.format(amount)
                                    }
                                    else {
                                        RootApp.shared.getString(R.string.common_price_empty)
                                    }
                                    val item = RowItem.OptionItem(
                                        viewModel = SizeOptionRow(
                                            sizeText = value,
                                            priceText = context.getString(
                                                R.string.menu_item_detail_size_option_price_diff,
                                                price
                                            ),
                                            isSelected = isSelected
                                        ),
                                        value = value,
                                        optionId = id
                                    )
                                    item
                                }
                        }
                        // The section is added even if every value was skipped, in which case it
                        // has no rows.
                        items?.let { Section.SizeOptionSection(it, option.name) }
                    }
                }
            }
        }
        // The counter section is always present. Its title is the cart quantity as a fraction
        // string, or null when there is no cart item.
        val counterSection = Section.CounterSection(
            listOf(
                RowItem.CounterItem(
                    CounterRow(
                        title = model?.quantity?.let { it.toFractionString() },
                        QuantityButton.IncrementButton(R.drawable.common_icon_plus),
                        QuantityButton.DecrementButton(R.drawable.common_icon_minus)
                    )
                )
            ),
            title = null
        )
        // Sections are ordered nutrients, description, choices, then counter. Nutrients and
        // description are added only when they were built.
        return buildList {
            listOfNotNull(nutrientsSection, descriptionSection).let { addAll(it) }
            addAll(optionSections)
            add(counterSection)
        }
    }

    fun buildFooterState(
        model: ShoppingCartItemModel?,
        config: MenuItemDetailStateModel.Config
    ): Toolbar {

        // Without a cart item the quantity is 0 and there is no total.
        val quantity = model?.quantity ?: 0.0
        // For example, a price of 4.50 with a quantity of 2 gives 9.00, formatted in the item's
        // currency or "USD". A null total shows the shared empty-price string.
        val total = model?.let { NullableMath.times(it.price, quantity) }
        val currencyCode = model?.currencyCode
        val price = if (total != null) {
            val numberFormat = NumberFormat.getCurrencyInstance()
            numberFormat.currency = Currency.getInstance(currencyCode?.code ?: "USD")
            numberFormat.format(total)
        }
        else {
            RootApp.shared.getString(R.string.common_price_empty)
        }
        // ADDING puts the quantity into the add-to-cart title. REVIEWING shows update-order while
        // the quantity is positive and remove-from-cart at zero.
        val title = when (config) {
            MenuItemDetailStateModel.Config.ADDING -> {
                context.getString(
                    R.string.menu_item_detail_toolbar_title_add_to_cart,
                    quantity.toFractionString()
                )
            }
            MenuItemDetailStateModel.Config.REVIEWING -> {
                if (quantity > 0) {
                    context.getString(R.string.menu_item_detail_toolbar_title_update_order)
                }
                else {
                    context.getString(R.string.menu_item_detail_toolbar_title_remove_from_cart)
                }
            }
        }
        // The toolbar is hidden whenever there is no cart item.
        val state = if (model != null &&
            (config == MenuItemDetailStateModel.Config.ADDING ||
                config == MenuItemDetailStateModel.Config.REVIEWING)
        ) {
            ConfigurableItem.ItemState.STANDARD
        }
        else {
            ConfigurableItem.ItemState.HIDDEN
        }
        return Toolbar(price, title, state)
    }
}
