package actions

import io.reactivex.rxjava3.functions.Consumer

/** Takes an error and drops it, for streams whose failures were already logged on the way. */
class IgnoredErrorConsumer private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {}

    companion object {
        val instance = IgnoredErrorConsumer()
    }
}
