/*
 * Marks the view contract the presenter holds, adding nothing to MessageView.
 */
package orderconfirmation

import app.mvp.MessageView

interface OrderConfirmationScreen : MessageView
