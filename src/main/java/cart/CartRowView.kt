/*
 * Marks a cart row view as a MessageView without adding members of its own.
 */
package cart

import app.mvp.MessageView

interface CartRowView : MessageView
