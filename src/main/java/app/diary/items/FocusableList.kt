/*
 * Holds the diary content pages and the index of the focused page, passing both to IndexedItems;
 * MAIN's data-class equality compares them.
 */
package app.diary.items

import app.mvp.ComponentModels

sealed class FocusableList(
    items: List<ContentState>,
    index: Int
) : ComponentModels.IndexedItems<ContentState>(items, index){

    data class MAIN(
        val pages: List<ContentState>,
        val focusedIndex: Int
    ) : FocusableList(pages, focusedIndex)

}
