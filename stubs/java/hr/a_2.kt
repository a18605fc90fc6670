// Stands in for Groupie's view-binding BindableItem under its renamed name: l = bind(binding);
// j, i and k come from gr.h_2. By default the binding is made by the static bind(View) of the
// binding class that the subclass names as its type argument, as generated bindings have.
package hr

import android.view.View
import androidx.viewbinding.ViewBinding
import gr.h_2
import java.lang.reflect.ParameterizedType

abstract class a_2<T : ViewBinding> : h_2<b_2<T>> {
    constructor() : super()
    constructor(id: Long) : super(id)

    abstract fun l(viewBinding: T, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun initializeViewBinding(view: View): T {
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == a_2::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        return bindingClass.getMethod("bind", View::class.java).invoke(null, view) as T
    }

    override fun g(itemView: View): b_2<T> = b_2(initializeViewBinding(itemView))
    override fun b(viewHolder: b_2<T>, position: Int) = l(viewHolder.a, position)
}
