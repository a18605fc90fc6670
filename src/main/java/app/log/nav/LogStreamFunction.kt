package app.log.nav

import app.mvp.MessageView

/**
 * Adds no members beyond MessageView.
 */
interface LogStreamFunction : MessageView
