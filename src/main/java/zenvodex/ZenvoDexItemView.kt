package zenvodex

import app.mvp.MessageView

/**
 * Adds no members; it is the callback type taken by ZenvoDexScreen.setItemCallback.
 */
interface ZenvoDexItemView : MessageView
