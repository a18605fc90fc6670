// Stands in for ExoPlayer's Clock under a renamed name (a = the system clock).
package app.threads

import com.google.android.exoplayer2.util.Clock

object c_2 {
    @JvmField val a: Clock = Clock.DEFAULT
}
