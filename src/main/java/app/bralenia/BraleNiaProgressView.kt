package app.bralenia

interface BraleNiaProgressView {
    /** Loads the screen's data; true fetches the current protocol, false reads the stored one. */
    fun setLoading(isLoading: Boolean)

    fun hasActiveSubscriptions(): Boolean

    fun unregister()
}
