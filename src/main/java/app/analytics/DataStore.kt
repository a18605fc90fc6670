package app.analytics

/**
 * The store that queues analytics data before it is sent; flush sends what is queued.
 */
interface DataStore {
    fun flush()
}
