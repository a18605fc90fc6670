/*
 * Models three kinds of named list entries, each carrying only a nullable title forwarded to
 * LabeledItem.
 */
package app.food.list

import app.mvp.ComponentModels.LabeledItem

sealed class NamedListItem(open var title: String?) : LabeledItem(title) {

	/**
	 * Returns the JVM binary name of the runtime class, e.g. app.food.list.NamedListItem$FOOD for
	 * a FOOD.
	 */
	fun className() =
		when (this) {
			is FOOD -> this::class.java.name
			is MEAL -> this::class.java.name
			is ORDER -> this::class.java.name
		}

	data class FOOD(override var title: String?) : NamedListItem(title)

	data class MEAL(override var title: String?) : NamedListItem(title)

	data class ORDER(override var title: String?) : NamedListItem(title)
}
