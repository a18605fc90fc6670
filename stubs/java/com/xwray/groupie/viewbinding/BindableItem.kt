// Stand-in for Groupie's view-binding BindableItem (Groupie is not served): an Item bound through its
// layout's ViewBinding. By default the binding is made by the static bind(View) of the binding class
// that the subclass names as its type argument, as generated bindings have.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import java.lang.reflect.ParameterizedType

abstract class BindableItem<T : ViewBinding> : Item<GroupieViewHolder<T>> {
    constructor() : super()
    constructor(id: Long) : super(id)

    abstract fun bind(viewBinding: T, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun initializeViewBinding(view: View): T {
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == BindableItem::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        return bindingClass.getMethod("bind", View::class.java).invoke(null, view) as T
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> = GroupieViewHolder(initializeViewBinding(itemView))
    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) = bind(viewHolder.binding, position)
}
