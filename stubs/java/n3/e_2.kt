// Stands in for Glide's RequestListener under its renamed name: b = onLoadFailed, a = onResourceReady.
package n3

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

interface e_2<R> : RequestListener<R> {
    fun b(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean
    fun a(resource: R?, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean =
        b(e, model, target, isFirstResource)

    override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean =
        a(resource, model, target, dataSource, isFirstResource)
}
