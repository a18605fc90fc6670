/*
 * Adds no members of its own; it only extends MessageView.
 */
package blogDetail

import app.mvp.MessageView

interface BlogDetailUiListener : MessageView
