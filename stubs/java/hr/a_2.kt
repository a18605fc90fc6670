// Stands in for Groupie's view-binding BindableItem under its renamed name: l = bind(binding),
// j = getLayout, i = getId, k = unbind. The binding is made by the static bind(View) of the
// binding class that the subclass names as its type argument, as generated bindings have.
package hr

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import java.lang.reflect.ParameterizedType

abstract class a_2<T : ViewBinding> : Item<b_2<T>> {
    constructor() : super()
    constructor(id: Long) : super(id)

    abstract fun l(viewBinding: T, position: Int)
    abstract fun j(): Int
    open fun i(): Long = super.getId()
    open fun k(viewHolder: b_2<T>) = super.unbind(viewHolder)

    @Suppress("UNCHECKED_CAST")
    open fun m(view: View): T {
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == a_2::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        return bindingClass.getMethod("bind", View::class.java).invoke(null, view) as T
    }

    final override fun createViewHolder(itemView: View): b_2<T> = b_2(m(itemView))
    final override fun bind(viewHolder: b_2<T>, position: Int) = l(viewHolder.a, position)
    final override fun getLayout(): Int = j()
    final override fun getId(): Long = i()
    final override fun unbind(viewHolder: b_2<T>) = k(viewHolder)
}
