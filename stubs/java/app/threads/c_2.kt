// Stands in for ExoPlayer's Clock holder under a renamed name: a is the default clock.
package app.threads

object c_2 {
    @JvmField val a: com.google.android.exoplayer2.util.Clock = com.google.android.exoplayer2.util.Clock.DEFAULT
}
