// Stands in for ExoPlayer's Extractor under its renamed name.
package mi

typealias g_2 = com.google.android.exoplayer2.extractor.Extractor
