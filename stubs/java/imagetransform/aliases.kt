// Stands in for Glide's bitmap transformations under their renamed names.
package imagetransform

typealias CenterCropTransformation = com.bumptech.glide.load.resource.bitmap.CenterCrop
typealias RoundedCornersTransformation = com.bumptech.glide.load.resource.bitmap.RoundedCorners
