// Stands in for ExoPlayer's audio renderer event listener (a_2) and its dispatcher (a_2.a_3) under renamed names.
package com.google.android.exoplayer2.audio

interface a_2 {
    /** The audio input format changed. */
    fun L(format: player.TrackFormat)

    class a_3(@JvmField val b: a_2)
}
