package app.actionsheet

import android.view.View
import kotlin.math.roundToInt

/**
 * Where a row's divider goes while the row moves: [y] shifted by the row's current translation.
 */
object ChildDividerOffset {
    fun offsetFor(child: View, y: Int): Int = y + child.translationY.roundToInt()
}
