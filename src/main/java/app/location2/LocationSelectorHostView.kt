/*
 * View type for the selector host that adds nothing beyond MessageView.
 */
package app.location2

import app.mvp.MessageView

interface LocationSelectorHostView : MessageView
