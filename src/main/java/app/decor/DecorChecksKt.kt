package app.decor

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/** Only checks that the draw arguments are not null. */
internal fun validateDrawArgs(
  canvas: Canvas,
  parent: RecyclerView,
  state: RecyclerView.State,
) {}
