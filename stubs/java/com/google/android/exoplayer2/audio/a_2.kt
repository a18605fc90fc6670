// Stands in for ExoPlayer's audio renderer event listener (renamed a_2: L = input format changed) and its event dispatcher (a_3, b = the listener).
package com.google.android.exoplayer2.audio

import com.google.android.exoplayer2.Format

interface a_2 {
    fun L(format: Format)

    class a_3(@JvmField val b: a_2)
}
