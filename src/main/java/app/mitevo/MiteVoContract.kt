/*
 * Survey screen view contract that adds nothing to MessageView.
 */
package app.mitevo

import app.mvp.MessageView

interface MiteVoContract : MessageView
