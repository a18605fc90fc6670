// Stands in for Glide's Target under its renamed name.
package o3

typealias g_2<R> = com.bumptech.glide.request.target.Target<R>
