/*
 * A function object that ignores the range it is given and returns a JPEG quality of 30.
 */
package app.pelnetec

object DefaultJpegQuality : Function1<IntRange, Int> {

    override fun invoke(p1: IntRange): Int {
        return 30
    }
}
