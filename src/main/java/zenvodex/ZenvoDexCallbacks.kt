package zenvodex

/**
 * Called from ZenvoDexInteractorTask and ZenvoDexInteractorConsumer, which pick the method
 * by their position index.
 */
interface ZenvoDexCallbacks {
    fun setLoading(isLoading: Boolean)

    fun onSaveEmpty()
    fun onSaveSuccess()
    fun onSaveFailed(error: Throwable)

    fun onValidationPassed()

    fun onLoadFailed(error: Throwable)

    fun onUploadFailed(error: Throwable)

    fun onDeleteFailed(error: Throwable)
}
