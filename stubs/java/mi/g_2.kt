// Stands in for ExoPlayer's Extractor interface under its renamed name; the app only names the type.
package mi

interface g_2
