/*
 * Message view that the search can also ask to retry loading.
 */
package app.search2

import app.mvp.MessageView

interface SearchLoadView : MessageView {
  fun retry()
}
