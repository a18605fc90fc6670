/*
 * Defines serializable background choices named by a string key; two options are equal only when
 * their runtime class and key both match.
 */
package app.background

import java.io.Serializable
import java.util.Objects

sealed class BackgroundOption(internal val key: String) : Serializable{
  override fun equals(other: Any?): Boolean {
    return when{
      this===other->true
      other?.javaClass!=this.javaClass->false
      other is BackgroundOption->key==other.key
      else->super.equals(other)
    }
  }

  /**
   * The hash uses only the key, which matches equals.
   */
  override fun hashCode(): Int = Objects.hash(key)

  object NoneOption : BackgroundOption("none")
  object BackgroundRemoval : BackgroundOption("background_removal")

  companion object
}
