// Stands in for a renamed outside handle (an ExoPlayer listener) that its owner releases (h) or resets (b).
package li

interface a_2 {
    fun h()
    fun b()
}
