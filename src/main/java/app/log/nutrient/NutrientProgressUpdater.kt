/*
 * Runnable that turns a progress fraction and the left, middle and right values of a
 * LogPageSummaryModel into translations and vertical scales, writing them straight onto its views.
 */
package app.log.nutrient

/**
 * Shifts the subtitles and separators of the summary model by the given progress fraction,
 * and the root layout by the offset factor times half the button height.
 */
internal class NutrientProgressUpdater(
        val owner: LogPageSummaryModel,
        val progressFraction: Float,
        val offsetFactor: Float
) : Runnable {

    override fun run() {

        // With no left value nothing moves. valueLeft 200 and fraction 0.25 give progressLeft 50,
        // difference 150 and offset -150, so the subtitles move up by 75.
        val valueLeft: Int = owner.valueLeft ?: return
        val progressLeft = (progressFraction * valueLeft.toFloat())
        val progressDifference = valueLeft.minus(progressLeft)
        val progressOffset = -progressDifference

        // subtitles
        owner.subtitleTextViewLeft.translationY = progressOffset * 0.5f
        owner.subtitleTextViewRight.translationY = progressOffset * 0.5f
        owner.subtitleTextViewMiddle.translationY = progressOffset * 0.5f

        // Integer division comes first: height 41 gives 20, then factor 0.5 gives 10.
        val buttonTranslation = offsetFactor * (owner.button.height / 2)
        owner.rootLayout.translationY = buttonTranslation

        // separators
        val valueMiddle: Int = owner.valueMiddle ?: return
        val valueRight: Int = owner.valueRight ?: return

        val separatorMiddleValue = valueMiddle.minus(progressDifference * 0.5f)
        val separatorRightValue = valueRight.minus(progressDifference * 0.5f)

        // valueMiddle 300 with difference 150 gives 225 / 300 = 0.75.
        owner.separatorLeft.scaleY = separatorMiddleValue / valueMiddle.toFloat()
        owner.separatorRight.scaleY = separatorRightValue / valueRight.toFloat()

        val separatorTranslationValue = progressOffset * 0.25f
        owner.separatorLeft.translationY = separatorTranslationValue
        owner.separatorRight.translationY = separatorTranslationValue

    }
}
