package app.groupie.binding

import com.xwray.groupie.databinding.BindableItem

/** A list row bound through the data binding of its layout. */
typealias DataBindingItem<T> = BindableItem<T>
