// Stands in for Glide's CenterCrop transformation under its renamed name.
package glidetransforms

typealias CenterCropOptions = com.bumptech.glide.load.resource.bitmap.CenterCrop
