/*
 * Contact entry's message view; it adds no members to MessageView.
 */
package app.contactentry

import app.mvp.MessageView

interface ContactEntryMessageView: MessageView
