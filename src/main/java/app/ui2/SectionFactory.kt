package app.ui2

import android.content.Context

/**
 * Builds the screen sections and action sheets of one screen; kind tells which screen the
 * instance serves. The builders live beside the screens that use them, as extensions.
 */
class SectionFactory(val context: Context, val kind: Int)
