/*
 * Turns a list of RevenueCat packages into the three sections of the upgrade screen, always in the
 * order options, features, details. createItems first sorts the packages ascending by normalized
 * price through PackageComparator, and PackageSelector picks the best offer from that sorted list.
 * Each package becomes an OptionRow whose title and subtitle strings are chosen by its package
 * type. Feature and detail rows come from fixed resource strings. The only state is the Context
 * used for string lookups, so each call rebuilds every row from scratch.
 */
package app.purchase.options

import android.content.Context
import app.billing.PackageSelector
import app.search.formatInt
import app.subscription.SubscriptionPeriod
import com.calnolix.calnolix.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType

class UpgradeItemsFactory(internal val context: Context) {
    fun createItems(
        packages: List<Package>,
        previouslySelectedPackage: Package?
    ): List<OptionSection> {
        // The sorted list sets both the row order and the input to the best-offer choice. An empty
        // input gives an empty option section, while the feature and details sections are still
        // returned.
        val sortedPackages = packages.sortedWith(PackageComparator())

        // Computed once, outside the map, and then compared by equality with each package below.
        val bestOfferPackage = PackageSelector.selectDefaultPackage(sortedPackages)
        // Every option row shares one badge string; only badgeIsVisible differs between rows.
        val badgeText = context.getString(R.string.upgrade_row_badge_title_best_offer)

        val optionItems = sortedPackages.map { rcPackage ->

            val price = rcPackage.product.price
            // Only the TWO_MONTH to SIX_MONTH, CUSTOM and UNKNOWN branches pass this on as a
            // format argument, but it is evaluated for every package type.
            val unit = SubscriptionPeriod.of(rcPackage.product.subscriptionPeriod).value.formatInt()

            // choose sub-title
            val subtitle: String = when (rcPackage.packageType) {
                // Both when expressions cover every PackageType constant with no else branch. A
                // new constant in the library would stop this from compiling until a branch is
                // added here.
                PackageType.ANNUAL ->
                    context.getString(R.string.upgrade_row_subtitle_price_year, price)

                // Multi-month and unrecognized types share one format string, which takes both the
                // price and unit.
                PackageType.SIX_MONTH,
                PackageType.THREE_MONTH,
                PackageType.TWO_MONTH,
                PackageType.CUSTOM,
                PackageType.UNKNOWN ->
                    context.getString(R.string.upgrade_row_subtitle_price_month_num, price, unit)

                PackageType.MONTHLY ->
                    context.getString(R.string.upgrade_row_subtitle_price_month, price)

                PackageType.WEEKLY ->
                    context.getString(R.string.upgrade_row_subtitle_price_week, price)

                PackageType.LIFETIME ->
                    context.getString(R.string.upgrade_row_subtitle_lifetime)
            }

            // choose title
            val title = when (rcPackage.packageType) {
                PackageType.ANNUAL -> context.getString(R.string.upgrade_row_title_yearly)
                // For these types the title embeds unit, so the label follows the subscription
                // period rather than the package type.
                PackageType.SIX_MONTH,
                PackageType.THREE_MONTH,
                PackageType.TWO_MONTH,
                PackageType.CUSTOM,
                PackageType.UNKNOWN -> context.getString(R.string.upgrade_row_title_months_num, unit)

                PackageType.MONTHLY -> context.getString(R.string.upgrade_row_title_monthly)
                PackageType.WEEKLY -> context.getString(R.string.upgrade_row_title_weekly)
                PackageType.LIFETIME -> context.getString(R.string.upgrade_row_title_lifetime)
            }

            // The badge shows only when this package is both the best offer and the previously
            // selected one. With a null previous selection, no row is selected and no badge shows.
            val state = PackageOptionRow(
                titleText = title,
                subtitleText = subtitle,
                badgeText = badgeText,
                badgeIsVisible = rcPackage == bestOfferPackage && rcPackage == previouslySelectedPackage,
                isSelected = rcPackage == previouslySelectedPackage
            )
            // The package stays paired with its row state, and UpgradeRow.getIdentifier returns
            // the package's identifier for this row.
            UpgradeRow.OptionRow(state, rcPackage)
        }
        val optionSection = OptionSection.OptionList(optionItems)

        // built but not shown in the feature list
        val unlimitedRecipesItem = UpgradeRow.FeatureItem(
            FeatureRow(
                icon = R.drawable.common_icon_crown_color,
                titleText = context.getString(R.string.upgrade_row_title_unlimited_recipes),
                subtitleText = context.getString(R.string.upgrade_row_subtitle_unlimited_recipes)
            ),
            "unlimited_recipes"
        )
        // editFoodsItem and trackVitaminsItem are also never referenced later in createItems.
        val editFoodsItem = UpgradeRow.FeatureItem(
            FeatureRow(
                icon = R.drawable.common_icon_crown_color,
                titleText = context.getString(R.string.upgrade_row_title_edit_foods),
                subtitleText = context.getString(R.string.upgrade_row_subtitle_edit_foods)
            ),
            "editFoodsItem"
        )
        val trackVitaminsItem = UpgradeRow.FeatureItem(
            FeatureRow(
                icon = R.drawable.common_icon_crown_color,
                titleText = context.getString(R.string.upgrade_row_title_track_vitamins),
                subtitleText = context.getString(R.string.upgrade_row_subtitle_track_vitamins)
            ),
            "trackVitaminsItem"
        )

        // create features section
        val featuresList = listOf(
            UpgradeRow.FeatureItem(
                FeatureRow(
                    icon = R.drawable.common_icon_crown_color,
                    titleText = context.getString(R.string.upgrade_row_title_recipe_access),
                    subtitleText = context.getString(R.string.upgrade_row_subtitle_recipe_access)
                ),
                "recipe_access"
            ),
            UpgradeRow.FeatureItem(
                FeatureRow(
                    icon = R.drawable.common_icon_crown_color,
                    titleText = context.getString(R.string.upgrade_row_title_create_meals),
                    subtitleText = context.getString(R.string.upgrade_row_subtitle_create_meals)
                ),
                "createMealsItem"
            ),
            UpgradeRow.FeatureItem(
                FeatureRow(
                    icon = R.drawable.common_icon_crown_color,
                    titleText = context.getString(R.string.upgrade_row_title_custom_macros),
                    subtitleText = context.getString(R.string.upgrade_row_subtitle_custom_macros)
                ),
                "customMacrosItem"
            ),

            UpgradeRow.FeatureItem(
                FeatureRow(
                    icon = R.drawable.common_icon_crown_color,
                    titleText = context.getString(R.string.upgrade_row_title_customize_log),
                    subtitleText = context.getString(R.string.upgrade_row_subtitle_customize_log)
                ),
                "customizeLogItem"
            ),
            UpgradeRow.FeatureItem(
                FeatureRow(
                    icon = R.drawable.common_icon_crown_color,
                    titleText = context.getString(R.string.upgrade_row_title_daily_macros),
                    subtitleText = context.getString(R.string.upgrade_row_subtitle_daily_macros)
                ),
                "dailyMacrosItem"
            ), UpgradeRow.FeatureItem(
                FeatureRow(
                    icon = R.drawable.common_icon_crown_color,
                    titleText = context.getString(R.string.upgrade_row_title_meal_plans),
                    subtitleText = context.getString(R.string.upgrade_row_subtitle_meal_plans)
                ),
                "mealPlansItem"
            ), UpgradeRow.FeatureItem(
                FeatureRow(
                    icon = R.drawable.common_icon_crown_color,
                    titleText = context.getString(R.string.upgrade_row_title_quick_add),
                    subtitleText = context.getString(R.string.upgrade_row_subtitle_quick_add)
                ),
                "quickAddItem"
            )
        )
        // List order is display order. getIdentifier returns each featureId, so two features given
        // the same id would share one identifier.
        val featureSection = OptionSection.FeatureList(featuresList)

        // detail section
        val detailsList = listOf(
            UpgradeRow.DetailsItem(
                DetailsRow(
                    text = context.getString(R.string.upgrade_row_title_details)
                )
            )
        )
        // The section carries its own header title next to a single DetailsItem. Every DetailsItem
        // has the same identifier, so a second item would repeat it.
        val detailSection = OptionSection.DetailsList(
            items = detailsList,
            title = context.getString(R.string.upgrade_section_header_title_details)
        )

        // Callers receive the sections in this fixed order, with the options first.
        return listOf(optionSection, featureSection, detailSection)
    }
}
