/*
 * Marker contract for the scanner view; it adds nothing to MessageView.
 */
package barcodescanner

import app.mvp.MessageView

interface BarcodeViewContract: MessageView
