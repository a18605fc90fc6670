/*
 * Implemented by PromoCodeEntryViewModel, which gets success, code changes, closing and errors
 * through it.
 */
package app.promocode

interface PromoCodeEntryCallbacks {
    fun showPromoSuccess()
    fun onPromoCodeChanged(code: String?)
    fun onClose()
    fun showError(error: Throwable)
}
