/*
 * Defines the closed set of list sections, each passing its SearchState2 rows and optional title
 * up to SectionContent and deriving an id. Every variant except ORDERS defaults to an empty list
 * and no title, while ORDERS must be given its items, title and date explicitly.
 */
package app.food.list

import app.mvp.ComponentModels.SectionContent
import java.util.Date

/**
 * Being sealed lets the when in id cover every variant without an else, so a new variant will not
 * compile until it gets an id branch.
 */
sealed class ListSection(items: List<SearchState2>, title: String?)
	: SectionContent<SearchState2>(items, title) {

	// Orders are keyed by their distribution date; every other section by its class name
	override val id: String
		get() = when (this) {
			is RECENT -> "${this::class.java.name}_section"
			is EMPTY_STATE -> "${this::class.java.name}_section"
			is FOOD_SEARCH_RESULTS -> "${this::class.java.name}_section"
			is SEARCH_ENTRIES -> "${this::class.java.name}_section"
			is CREATED_FOODS -> "${this::class.java.name}_section"
			is CREATED_MEALS -> "${this::class.java.name}_section"
			is FAVORITED_MEALS -> "${this::class.java.name}_section"
			is MEALS -> "${this::class.java.name}_section"
			is ORDERS -> distributionDate?.toString() ?: this::class.java.name
		}

	data class EMPTY_STATE(override var items: List<SearchState2> = emptyList(),
												 override var title: String? = null)
		: ListSection(items, title)

	data class RECENT(override var items: List<SearchState2> = emptyList(),
										override var title: String? = null)
		: ListSection(items, title)

	data class FOOD_SEARCH_RESULTS(override var items: List<SearchState2> = emptyList(),
																 override var title: String? = null)
		: ListSection(items, title)

	data class SEARCH_ENTRIES(override var items: List<SearchState2> = emptyList(),
														override var title: String? = null)
		: ListSection(items, title)

	data class CREATED_FOODS(override var items: List<SearchState2> = emptyList(),
													 override var title: String? = null)
		: ListSection(items, title)

	data class CREATED_MEALS(override var items: List<SearchState2> = emptyList(),
													 override var title: String? = null)
		: ListSection(items, title)

	data class FAVORITED_MEALS(override var items: List<SearchState2> = emptyList(),
														 override var title: String? = null)
		: ListSection(items, title)

	data class MEALS(override var items: List<SearchState2> = emptyList(),
									 override var title: String? = null)
		: ListSection(items, title)

	/**
	 * Two ORDERS sections with equal non-null dates get the same id from Date.toString(); with a
	 * null date the id is the bare class name, without the _section suffix.
	 */
	data class ORDERS(override var items: List<SearchState2>,
										override var title: String?,
										val distributionDate: Date?)
		: ListSection(items, title)
}
