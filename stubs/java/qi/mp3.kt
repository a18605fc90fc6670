// Stands in for ExoPlayer's Mp3Extractor under its renamed name.
package qi

typealias c_2 = com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
