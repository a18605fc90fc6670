/*
 * Section content for entry screens, split into entry and date variants that both carry a list of
 * EntryState items and an optional title.
 */
package app.ixsavio.entry

import app.mvp.ComponentModels.SectionContent

sealed class EntryList(items: List<EntryState>, title: String?) : SectionContent<EntryState>(items, title) {

    data class ENTRY(override var items: List<EntryState>,
                     override var title: String?) : EntryList(items, title)

    data class DATE(override var items: List<EntryState>,
                    override var title: String?) : EntryList(items, title)

    /**
     * Uses the runtime class name, so every ENTRY section shares one id, every DATE section
     * another, whatever the items or title.
     */
    override val id: String
        get() = this.javaClass.name
}
