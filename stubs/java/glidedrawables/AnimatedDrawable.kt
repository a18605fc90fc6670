// Stands in for Glide's GifDrawable under a readable renamed name.
package glidedrawables

typealias AnimatedDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
