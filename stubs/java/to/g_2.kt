// Stands in for ExoPlayer's ListenerSet under its renamed name; a_2 = its Event (d = invoke on one listener).
package to

class g_2 {
    interface a_2 {
        fun d(target: Any?)
    }
}
