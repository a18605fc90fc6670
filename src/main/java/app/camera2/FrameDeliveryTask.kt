/*
 * Delivers one camera frame to listeners while holding the listener-set lock.
 */
package app.camera2

class FrameDeliveryTask(val owner: PreviewController, val frameData: ByteArray) : Runnable {
    override fun run() {
        synchronized(owner.frameListeners) {
            PreviewController.deliverFrame(owner, frameData)
        }
    }
}
