/*
 * Marker for views showing upgrade options; adds nothing to MessageView.
 */
package app.upgrade

import app.mvp.MessageView

interface UpgradeOptionsView : MessageView
