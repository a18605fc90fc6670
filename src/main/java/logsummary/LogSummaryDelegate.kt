/*
 * Adds nothing to MessageView; it types the message passed to showDelegate.
 */
package logsummary

import app.mvp.MessageView

interface LogSummaryDelegate : MessageView
