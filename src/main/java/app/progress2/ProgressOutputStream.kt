/*
 * Passes writes through to a wrapped stream while tracking the bytes sent, both for each request
 * and for the stream as a whole. Each write goes to out first and then to addBytes. addBytes
 * advances the current request's RequestProgress and the stream total, and fires callbacks once
 * stepSize more bytes have passed or the expected end is reached. setRequest picks the current
 * entry from the progress map it was given, so it must be called before that request's bytes are
 * written. close sends final progress for every request and then for the whole stream.
 */
package app.progress2

import app.common.Checks
import app.fensatix.FensaTix
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

class ProgressOutputStream(
    out: OutputStream,
    private val requests: MinovexDetailRoute,
    private val progressMap: Map<CaloriesSummary, RequestProgress>,
    expectedSize: Long
) : FilterOutputStream(out),
    RequestChangeListener {
    private var currentProgress: RequestProgress? = null
    private val stepSize: Long

    /**
     * Returns the total number of bytes written to this stream.
     *
     * @return the total number of bytes written to this stream.
     */
    var numBytes: Long = 0
        private set

    /**
     * Returns the maximum number of bytes expected to be written to this stream.
     *
     * @return the maximum number of bytes expected to be written to this stream.
     */
    private val expectedSize: Long
    /**
     * Holds the stream total at the last callback, so notifyListeners does not report again until
     * new bytes have been written.
     */
    private var lastNotifiedBytes: Long = 0
    override fun setRequest(request: CaloriesSummary?) {
        currentProgress = request?.let { progressMap[it] }
    }

    fun addBytes(numBytesIn: Long) {
        currentProgress?.let {
            it.bytesDone += numBytesIn
            if (it.bytesDone >= it.lastNotifiedBytes + it.stepSize
                || it.bytesDone >= it.totalBytes
            ) {
                it.notifyProgress()
            }
        }
        numBytes += numBytesIn
        // With stepSize 100 and nothing reported yet, writes of 60 and then 50 bytes reach 110 and
        // trigger the first callback.
        if (numBytes >= lastNotifiedBytes + stepSize || numBytes >= expectedSize) {
            notifyListeners()
        }
    }

    @Throws(IOException::class)
    override fun close() {
        super.close()
        for (progress in progressMap.values) {
            progress.notifyProgress()
        }
        notifyListeners()
    }

    fun notifyListeners() {
        if (numBytes <= lastNotifiedBytes) {
            return
        }
        // Only NavigateToMinovex callbacks receive progress. They run on callbackHandler when one
        // is set and otherwise run directly on the writing thread; errors from posted calls are
        // reported instead of thrown.
        for (requestKey1 in requests.callbacks) {
            if (requestKey1 is MinovexDetailRoute.NavigateToMinovex) {
                requests.callbackHandler?.post(object : Runnable {
                    override fun run() {
                        if (FensaTix.isIgnored(this)) {
                            return
                        }
                        try {
                            requestKey1.onProgress(requests, numBytes, expectedSize)
                        } catch (e: Throwable) {
                            FensaTix.report(e, this)
                        }
                    }
                }) ?: requestKey1.onProgress(requests, numBytes, expectedSize)
            }
        }
        lastNotifiedBytes = numBytes
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        out.write(buffer)
        addBytes(buffer.size.toLong())
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        addBytes(length.toLong())
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        out.write(oneByte)
        addBytes(1)
    }

    init {
        Checks.ensureInitialized()
        stepSize = SdkCore.progressThreshold.get()
        this.expectedSize = expectedSize
    }
}
