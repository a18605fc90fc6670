// Stands in for Glide's Target under a readable renamed name.
package glidetargets

typealias GlideTarget<R> = com.bumptech.glide.request.target.Target<R>
