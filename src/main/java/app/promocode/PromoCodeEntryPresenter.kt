/*
 * Contract the promo code fragment drives the screen through: attach a view, set args, report text
 * edits and toolbar clicks, and read state.
 */
package app.promocode

import app.listrows.PromoCodeItem
import app.mvp.BaseView
import app.mvp.ComponentModels

interface PromoCodeEntryPresenter : BaseView {
    fun attachView(view: PromoCodeEntryView)
    var args: PromoCodeEntryFragmentArgs
    fun onItemTextChanged(
        contentTitleAuthorTag: ComponentModels.TextFieldModel,
        text: String?,
        blogItem: PromoCodeItem
    )

    val state: PromoCodeEntryState
    /**
     * Reached from the toolbar button click; the view model submits the code here.
     */
    fun onToolbarCreated(toolbar: ComponentModels.ConfigurableItem)
}
