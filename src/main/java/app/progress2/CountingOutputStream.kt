/*
 * Measures upload size per request by accepting writes and discarding the bytes. A caller names
 * the current request through setRequest. Each later write adds its length to that request's
 * RequestProgress in progressMap and to totalBytes. Progress entries are created on the first
 * write for a request, and writes made while no request is set are not counted.
 */
package app.progress2

import android.os.Handler
import java.io.OutputStream

/**
 * Counts the bytes that would be written for each request without writing them anywhere.
 */
class CountingOutputStream(private val handler: Handler?) : OutputStream(),
    RequestChangeListener {
    val progressMap = HashMap<CaloriesSummary, RequestProgress>()
    var totalBytes = 0
        private set
    private var currentProgress: RequestProgress? = null
    private var pendingRequest: CaloriesSummary? = null
    override fun setRequest(request: CaloriesSummary?) {
        pendingRequest = request
        currentProgress = pendingRequest?.let { requestKey ->
            progressMap[requestKey]
        }
    }

    /**
     * For example, setRequest(a) followed by writes of 10 and 5 bytes leaves
     * progressMap[a].totalBytes at 15.
     */
    fun addBytes(numBytes: Long) {
        val requestKey = pendingRequest
        if (requestKey != null) {
            if (currentProgress == null) {
                currentProgress = RequestProgress(handler, requestKey).also {
                    progressMap[requestKey] = it
                }
            }
            currentProgress?.let {
                it.totalBytes += numBytes
            }
            totalBytes += numBytes.toInt()
        }
    }

    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addBytes(length.toLong())
    }

    override fun write(oneByte: Int) {
        addBytes(1)
    }
}
