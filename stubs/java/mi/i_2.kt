// Stands in for ExoPlayer's ExtractorsFactory under its renamed name (c = createExtractors).
package mi

interface i_2 {
    fun c(): Array<g_2>
}
