package events

/**
 * The stream carries Unit, so only the emission itself matters.
 */
object ResumeSignal : EventChannel(0) {
    val resumeSignal: pu.b_2<Unit> = pu.b_2()
}
