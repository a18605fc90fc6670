// Stands in for Glide's RequestListener under a readable renamed package.
package glidelisteners

typealias RequestListener<R> = com.bumptech.glide.request.RequestListener<R>
