package app.ui

import kotlin.jvm.internal.Intrinsics

object Lists {
  // Fails if the list is null, reporting the given parameter name; otherwise returns a new empty list.
  fun createEmptyList(any: List<*>?, string: String?): ArrayList<Any?> {
    Intrinsics.checkNotNullParameter(any, string)
    // Nothing from the argument is copied; the result is always empty.
    return ArrayList()
  }
}
