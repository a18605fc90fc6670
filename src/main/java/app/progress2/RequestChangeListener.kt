package app.progress2

/**
 * Used to notify listeners of changes to the current
 * [CaloriesSummary] being processed.
 */
interface RequestChangeListener {
    /**
     * Called when there is a change to the current Request being processed.
     *
     * @param request The request currently being processed, or null.
     */
    fun setRequest(request: CaloriesSummary?)
}
