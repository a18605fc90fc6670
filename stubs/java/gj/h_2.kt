// Stands in for ExoPlayer DASH's RangedUri under its renamed name: a byte range of a media URI.
package gj

class h_2(@JvmField val start: Long, @JvmField val length: Long, @JvmField val uri: String)
