/*
 * Marker interface that adds nothing to MessageView; OrderDetailView.bindView takes it.
 */
package orderdetail

import app.mvp.MessageView

interface ScreenView : MessageView
