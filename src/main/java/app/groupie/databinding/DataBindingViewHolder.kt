package app.groupie.databinding

import com.xwray.groupie.databinding.GroupieViewHolder

/** The holder of a row bound through its layout's data binding. */
typealias DataBindingViewHolder = GroupieViewHolder<*>
