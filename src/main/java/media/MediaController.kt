package media

/** Playback controls that redraw their state on [update]. */
interface MediaController {
    fun update(force: Boolean)
}
