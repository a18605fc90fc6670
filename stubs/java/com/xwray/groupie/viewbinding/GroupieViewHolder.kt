// Stand-in for Groupie's view-binding GroupieViewHolder (Groupie is not served): a holder that keeps its binding.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

open class GroupieViewHolder<T : ViewBinding>(@JvmField val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
