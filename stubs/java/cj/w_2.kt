// Stands in for ExoPlayer's SequenceableLoader under its renamed name: c = getNextLoadPositionUs,
// f = continueLoading, h = getBufferedPositionUs, i = reevaluateBuffer.
package cj

interface w_2 {
    fun c(): Long
    fun f(positionUs: Long): Boolean
    fun h(): Long
    fun i(positionUs: Long)
}
