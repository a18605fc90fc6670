package app.threads

/** Thread helpers' hooks. */
class Threads {
    /** Hands back a resource once its thread is done with it. */
    interface Callback {
        fun release(t: Any)
    }
}
