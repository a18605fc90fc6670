package events

interface CapturedImageSource {
    /**
     * Registers a listener for captured images and returns its subscription.
     */
    fun subscribe(listener: CapturedImageListener): st.c_2
}
