package app.groupie

import app.groupie.viewholder.KotlinExtensionsViewHolder

/** The holder type that list rows are bound with. */
typealias ViewHolderBase = KotlinExtensionsViewHolder
