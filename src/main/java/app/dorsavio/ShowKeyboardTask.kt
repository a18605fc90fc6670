package app.dorsavio

import java.util.TimerTask

// Invokes the row's keyboard callback when the timer fires.
class ShowKeyboardTask(val row: DualEditTextRow) : TimerTask() {

    /**
     * This runs on the Timer's background thread, not the main thread.
     */
    override fun run() {
        row.showKeyboard()
    }
}
