/*
 * Adds no members of its own to MessageView; RootView.showEvent accepts it.
 */
package app.root.tabs

import app.mvp.MessageView

interface RootEvent : MessageView
