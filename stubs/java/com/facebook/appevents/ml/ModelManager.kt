// Stands in for the Facebook SDK's on-device model manager (predict = run a task's model): no
// model is ever downloaded here, so it gives no result.
package com.facebook.appevents.ml

object ModelManager {
    enum class Task { MTML_INTEGRITY_DETECT }

    @JvmStatic
    fun predict(task: Task, denses: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
