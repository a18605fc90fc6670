package app.groupie.viewholder

import android.view.View
import com.xwray.groupie.Item

/**
 * Base of the list rows that are bound through a [KotlinExtensionsViewHolder].
 */
abstract class DeprecatedGroupieItem : Item<KotlinExtensionsViewHolder> {
    constructor() : super()
    constructor(id: Long) : super(id)

    override fun createViewHolder(itemView: View) = KotlinExtensionsViewHolder(itemView)
}
