/*
 * Gives the two unit buttons, imperial and metric, as button models that each carry a title and a
 * selection flag.
 */
package survey

import app.mvp.ComponentModels.ButtonModel

sealed class MeasurementUnit(title: CharSequence?, val selected: Boolean) : ButtonModel(title) {
  /**
   * The subclass stores its title and selection flag again and passes both to the parent, so
   * detachView just returns the stored title.
   */
  data class IMPERIAL(var title: CharSequence?, override val isSelected: Boolean) :
    MeasurementUnit(title, isSelected) {
    fun detachView(): CharSequence? {
      return title
    }
  }

  data class METRIC(var title: CharSequence?, override val isSelected: Boolean) :
    MeasurementUnit(title, isSelected) {
    fun detachView(): CharSequence? {
      return title
    }
  }

  abstract val isSelected: Boolean
}
