// Stands in for one of ExoPlayer's stream extractors under its renamed name; the app only creates it for an extractors factory.
package ui

typealias e_2 = com.google.android.exoplayer2.extractor.ts.Ac3Extractor
