// Stands in for ExoPlayer's TimestampAdjuster under its renamed name.
package xj

typealias t_2 = com.google.android.exoplayer2.util.TimestampAdjuster
