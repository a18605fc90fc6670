// Stands in for Glide's GifDrawable under its renamed name.
package i3

typealias c_2 = com.bumptech.glide.load.resource.gif.GifDrawable
