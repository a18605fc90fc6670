package app.camera

/** Stops the camera of [holder]. */
class StopAction(private val holder: PelneTecTaskHolder) : () -> Unit {
    override fun invoke() = holder.b.close()
}
