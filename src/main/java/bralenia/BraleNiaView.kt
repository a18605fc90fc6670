/*
 * A view type that adds nothing to MessageView.
 */
package bralenia

import app.mvp.MessageView

interface BraleNiaView : MessageView
