/*
 * A message view that shows or hides a payment summary model.
 */
package app.checkout

import app.mvp.MessageView
import com.calnolix.calnolix.models.paymentSummary.PaymentSummaryModel

interface PaymentSummaryCallbacks : MessageView {

    fun showSummary(model: PaymentSummaryModel)
    fun hideSummary()

}
