/*
 * Title and subtitle text shown in one entry's marker, forwarded to TitleSubtitle.
 */
package app.ixsavio.chart

import app.mvp.ComponentModels

data class ChartEntryMarker(
    override val titleText: CharSequence,
    override val subtitleText: CharSequence,
): ComponentModels.TitleSubtitle(
    titleText,
    subtitleText,
)
