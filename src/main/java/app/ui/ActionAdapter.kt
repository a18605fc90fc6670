package app.ui

import android.content.Context

/**
 * Turns a screen's data into its list sections; kind tells which screen the instance serves. The
 * builders live beside the screens that use them, as extensions.
 */
class ActionAdapter(val context: Context, val kind: Int)
