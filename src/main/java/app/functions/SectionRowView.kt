/*
 * Marker type for section rows, adding nothing to MessageView.
 */
package app.functions

import app.mvp.MessageView

interface SectionRowView : MessageView
