/*
 * Header model holding a progress title plus a title, optional subtitle and leading button handed
 * to TitledButtonPair. Equality, hashing and text form are written by hand over its four
 * properties.
 */
package survey

import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.TitledButtonPair

class ProgressHeader(
    val progressTitleText :CharSequence,
    val buttonLeft :ButtonModel, val titleText :CharSequence, val subtitleText :CharSequence?) : TitledButtonPair( titleText, subtitleText, leadingButton = buttonLeft) {
	/**
	 * Two headers are equal only if both are ProgressHeader and all four properties match. Nothing
	 * else the base class holds is compared.
	 */
	override fun equals(other :Any?) :Boolean {
		if (this === other) return true
		if (other !is ProgressHeader) return false
		
		if (progressTitleText != other.progressTitleText) return false
		if (buttonLeft != other.buttonLeft) return false
		if (titleText != other.titleText) return false
		if (subtitleText != other.subtitleText) return false
		
		return true
	}
	/**
	 * Hashes the same four properties in the same order as equals, so equal headers hash alike; a
	 * null subtitle adds 0.
	 */
	override fun hashCode() :Int {
		var result = progressTitleText.hashCode()
		result = 31 * result + buttonLeft.hashCode()
		result = 31 * result + titleText.hashCode()
		result = 31 * result + (subtitleText?.hashCode() ?: 0)
		return result
	}
	override fun toString() :String {
		return "ProgressHeader(progressTitleText=$progressTitleText, buttonLeft=$buttonLeft, titleText=$titleText, subtitleText=$subtitleText)"
	}
}
