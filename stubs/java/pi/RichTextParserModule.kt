// Stands in for ExoPlayer's MP4 extractor (flags) under a renamed name.
package pi

typealias RichTextParserModule = com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
