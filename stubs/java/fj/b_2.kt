// Stands in for ExoPlayer DASH's DashSegmentIndex under its renamed name: e = getTimeUs, k = getDurationUs,
// l = getSegmentUrl, r = getSegmentNum, u = isExplicit, v = getFirstSegmentNum, y = getSegmentCount.
package fj

interface b_2 {
    fun e(segmentNum: Long): Long
    fun k(segmentNum: Long, periodDurationUs: Long): Long
    fun l(segmentNum: Long): gj.h_2
    fun r(timeUs: Long, periodDurationUs: Long): Long
    fun u(): Boolean
    fun v(): Long
    fun y(periodDurationUs: Long): Int
}
