package app.list

/** An adapter whose rows can be read back by position. */
interface ListAdapter {
    fun getItem(position: Int): Any
}
