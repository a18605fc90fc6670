/*
 * Builds the three-page landing carousel from drawable and string resources and works out which
 * page starts focused from an earlier selected item.
 */
package app.landing

import android.content.Context
import app.util.ListUtils
import com.calnolix.calnolix.R

/**
 * Responsible for building a [LandingPager] data set
 */
class LandingPageFactory(private val context: Context) {

    /**
     * Pages are rebuilt on every call, with ids page_0 to page_2 in display order.
     */
    fun createPager(selected: PageItem?): LandingPager {
        val healthPage = FeaturePage(
            R.drawable.landing_graphic_select,
            context.getString(R.string.landing_page_title_health_and_wellness),
            context.getString(R.string.landing_page_subtitle_health_and_wellness)
        )
        val learnPage = FeaturePage(
            R.drawable.landing_graphic_plan,
            context.getString(R.string.landing_page_title_learn),
            context.getString(R.string.landing_page_subtitle_learn)
        )
        val foodPage = FeaturePage(
            R.drawable.landing_graphic_success,
            context.getString(R.string.landing_page_title_food_freedom),
            context.getString(R.string.landing_page_subtitle_food_freedom)
        )

        // Build page list
        val items = listOf(
            PageItem.FeatureItem(healthPage, "page_0"),
            PageItem.FeatureItem(learnPage, "page_1"),
            PageItem.FeatureItem(foodPage, "page_2")
        )

        // Calculate focused index
        var index = ListUtils.indexOfFirstOrNull(items) {
            // Items match by id only, so a selected item with id page_1 focuses index 1; a null
            // selection compares against null, matches nothing, and a null result falls back to
            // the first page, index 0.
            it.getId() == selected?.getId()
        } ?: 0

        return LandingPager(items, index)
    }
}
