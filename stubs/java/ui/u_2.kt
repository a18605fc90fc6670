// Stands in for ExoPlayer's ADTS (AAC) extractor under its renamed name.
package ui

typealias u_2 = com.google.android.exoplayer2.extractor.ts.AdtsExtractor
