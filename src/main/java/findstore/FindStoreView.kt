/*
 * View contract for the find-store screen that adds nothing to MessageView.
 */
package findstore

import app.mvp.MessageView

interface FindStoreView : MessageView
