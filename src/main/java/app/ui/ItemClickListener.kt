package app.ui

/**
 * Told which position of a list or picker was chosen.
 */
interface ItemClickListener {
    fun onItemClick(position: Int)
}
