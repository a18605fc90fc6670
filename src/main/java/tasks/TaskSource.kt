package tasks

/** Hands out [task] and completes it when the work it stands for ends. */
class TaskSource {
    val task = rl.j_2<Any?>()
}
