/*
 * A sealed set of two labeled tabs, nutrients and meals; typeName returns the runtime class name
 * of whichever tab it is called on.
 */
package app.logsummary

import app.mvp.ComponentModels.LabeledItem

sealed class LogSummaryTab(label: String?) : LabeledItem(label) {

    fun typeName(): String = when (this) {
        is NUTRIENTS -> javaClass.name
        is MEALS -> javaClass.name
    }

    data class NUTRIENTS(var title: String?) : LogSummaryTab(title)

    data class MEALS(var title: String?) : LogSummaryTab(title)
}
