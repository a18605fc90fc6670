/*
 * View type for the promo code screen, adding nothing to MessageView.
 */
package app.promocode

import app.mvp.MessageView

interface PromoCodeEntryView : MessageView
