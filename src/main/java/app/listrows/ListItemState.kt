/*
 * Closed set of list row states; only the error and content cases carry data (an optional message,
 * or an optional label with its promo code item), and the rest are singletons.
 */
package app.listrows

sealed class ListItemState {

    object Loading : ListItemState()

    class ErrorItem(val message: String?): ListItemState()

    class ContentItem(val label: String?, val item: PromoCodeItem) : ListItemState()

    object Divider : ListItemState()

    object Empty : ListItemState()

    object Hidden : ListItemState()

    object Retry : ListItemState()
}
