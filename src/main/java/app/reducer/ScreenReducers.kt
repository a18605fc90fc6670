package app.reducer

import android.content.Context

/**
 * Applies a screen's actions to its state; kind tells which screen the instance serves. The
 * reducers live beside the screens that use them, as extensions.
 */
class ScreenReducers(val context: Context, val kind: Int)
