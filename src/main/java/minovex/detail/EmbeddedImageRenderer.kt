/*
 * Turns an embedded rich-text block holding an asset into an ImageView sized to the holder's row
 * and loaded with Glide. Dimensions come from the asset's nested file metadata, and the view keeps
 * a light gray background until the listener clears it on load. Any other node, a missing asset or
 * missing dimensions gives null.
 */
package minovex.detail

import a4.NodeRenderer
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.image.ImageOption
import com.contentful.java.cda.rich.CDARichEmbeddedBlock
import com.contentful.java.cda.rich.CDARichNode
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.image.ImageModel
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import blogDetail.ImageLoadHelper
import app.ui.theme.ThemeColor
import v3.RichTextContext
import kotlin.math.min

class EmbeddedImageRenderer(
    private val holder: RichTextViewHolder,
    private val containerWidth: Int,
) : NodeRenderer<RichTextContext> {

    override fun render(renderContext: RichTextContext, node: CDARichNode): View? {
        var imageView: ImageView? = null

        if (node is CDARichEmbeddedBlock) {
            val asset = node.data as? CDAAsset
            asset?.let {
                // The path runs file, details, image, then width and height; each step is a safe
                // cast, so any missing or mistyped level ends in null dimensions.
                val details = asset.getField<Map<*, *>?>("file")
                val image = details?.get("details") as? Map<*, *>
                val file = image?.get("image") as? Map<*, *>

                val widthPx = file?.get("width") as? Double
                val heightPx = file?.get("height") as? Double

                val url = asset.urlForImageWith(
                    ImageOption.http(),
                    ImageOption.widthOf(widthPx?.toInt() ?: 1000)
                )

                val model = ImageModel(
                    imageId = asset.id(),
                    heightPx = heightPx?.toInt(),
                    url = url,
                    widthPx = widthPx?.toInt()
                )

                ImageView(holder.rootLayout.context).apply {
                    id = View.generateViewId()
                    ThemeColor.ExtraLightGrayColor.tintBackground(this)

                    model.widthPx?.let { width ->
                        model.heightPx?.let { height ->
                            val maxWidth =
                                containerWidth - holder.rootLayout.paddingStart - holder.rootLayout.paddingEnd
                            val correctedWidth = min(width, maxWidth)
                            // Height keeps the aspect ratio, e.g. a 2000x1000 image in a 1000 px
                            // slot gives ratio 2.0 and a 1000x500 view.
                            val ratio = width / height.toDouble()
                            layoutParams = ConstraintLayout.LayoutParams(
                                correctedWidth,
                                (correctedWidth / ratio).toInt()
                            )

                            val options = listOf(CenterCrop())

                            val request = Glide.with(context)
                                .load(url)
                                .transform(*options.toTypedArray())
                            ImageLoadHelper.loadImageWithPlaceholder(request, R.color.clear)
                                .listener(ImageLoadListener(this))
                                .into(this)

                            imageView = this
                        }
                    }
                }
            }
        }

        return imageView
    }
}
