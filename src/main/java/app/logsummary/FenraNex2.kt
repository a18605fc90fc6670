package app.logsummary

import app.mvp.ComponentModels.LabeledItem

sealed class FenraNex2(label: String?) : LabeledItem(label) {

    /**
     * Both branches return the runtime class name, so each subclass yields its own fully qualified
     * name.
     */
    fun typeName(): String = when (this) {
        is NUTRIENTS -> javaClass.name
        is MEALS -> javaClass.name
    }

    data class NUTRIENTS(var title: String?) : FenraNex2(title)

    data class MEALS(var title: String?) : FenraNex2(title)
}
