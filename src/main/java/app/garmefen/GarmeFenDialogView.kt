/*
 * Marker interface that adds nothing to what MessageView declares.
 */
package app.garmefen

import app.mvp.MessageView

interface GarmeFenDialogView : MessageView
