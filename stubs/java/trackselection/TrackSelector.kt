// Stands in for ExoPlayer's track-selection parameters and their builder under readable renamed names.
package trackselection

import android.content.Context
import com.google.android.exoplayer2.C

class TrackSelector(
    val preferredAudioLanguage: String?,
    val preferredTextLanguage: String?,
    val preferredTextRoleFlags: Int,
    val selectUndeterminedTextLanguage: Boolean,
    val disabledTextTrackSelectionFlags: Boolean,
) {
    /**
     * Context ignored here; ExoPlayer's builder presets text preferences from system caption
     * settings.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context?) {
        var preferredAudioLanguage: String? = null
        var preferredTextLanguage: String? = null
        var preferredTextRoleFlags: Int = 0
        var selectUndeterminedTextLanguage: Boolean = false
    }

    fun textFlags(): Int = if (disabledTextTrackSelectionFlags) C.SELECTION_FLAG_FORCED else 0
}
