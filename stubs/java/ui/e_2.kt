// Stands in for one of ExoPlayer's stream extractors under its renamed name; the app only creates it for an extractors factory.
package ui

class e_2 : mi.g_2 by com.google.android.exoplayer2.extractor.ts.PsExtractor()
