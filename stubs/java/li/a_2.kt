// Stands in for an ExoPlayer listener under its renamed name (b = its one callback the app raises).
package li

interface a_2 {
    fun b()
}
