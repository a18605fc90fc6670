/*
 * Declares no members of its own; it only extends MessageView.
 */
package app.exercise

import app.mvp.MessageView

interface ExerciseEntryActionListener : MessageView {
}
