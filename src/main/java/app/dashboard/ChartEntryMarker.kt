/*
 * Holds a chart marker's title and subtitle text as a TitleSubtitle.
 */
package app.dashboard

import app.mvp.ComponentModels.TitleSubtitle

data class ChartEntryMarker(
    override val titleText: CharSequence,
    override val subtitleText: CharSequence
) : TitleSubtitle(titleText, subtitleText)
