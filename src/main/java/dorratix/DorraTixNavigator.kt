/*
 * Navigator contract that adds nothing of its own to MessageView.
 */
package dorratix

import app.mvp.MessageView

interface DorraTixNavigator : MessageView
