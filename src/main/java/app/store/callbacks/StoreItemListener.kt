/*
 * A store item listener contract that adds nothing to the message view contract it extends.
 */
package app.store.callbacks

import app.mvp.MessageView

interface StoreItemListener : MessageView
