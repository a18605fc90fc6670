// Stands in for Groupie's view-binding GroupieViewHolder under its renamed name (a = the binding).
package hr

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupieViewHolder

open class b_2<T : ViewBinding>(@JvmField val a: T) : GroupieViewHolder(a.root)
