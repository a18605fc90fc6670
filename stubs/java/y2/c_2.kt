// Stands in for Glide's BitmapPool under its renamed name.
package y2

typealias c_2 = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
