/*
 * Shows a body-type image above a seek bar in a list row, keeps its own current selection, and
 * reports each progress change to a listener. bind copies the selection's image, max and progress
 * into the views and registers this row as the bar's listener; unbind removes it again. Moving the
 * bar replaces the selection through onChangeUpdateWithState, swaps the image, and then passes the
 * raw progress on.
 */
package app.dorsavio

import android.widget.ImageView
import android.widget.SeekBar
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import com.calnolix.calnolix.R
import java.util.Objects
import kotlinx.android.synthetic.main.macro_survey_row_body_type.*
import survey.OnboardingStep

class BodyTypeRow(
        val item: OnboardingStep.BODY_TYPE,
        val listener: ValueListener) : LifecycleAdapter(), SeekBar.OnSeekBarChangeListener{
    interface ValueListener {
        fun onProgress(progress: Int)
    }

    private lateinit var imageView: ImageView
    private lateinit var seekBar: SeekBar
    /**
     * Starts from the item's state and is then changed only by this row, so it can drift from
     * item, which equality and hashing use.
     */
    private var selection = item.state

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != BodyTypeRow::class.java) return false

        other as BodyTypeRow

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(this.item)
    }

    /**
     * Built from the storage key's hash, so rows with equal keys get the same id.
     */
    override fun getId(): Long { return item.storageKey.hashCode().toLong() }

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        imageView = viewHolder.imageView
        seekBar = viewHolder.seekBar
        imageView.setImageResource(selection.imageRes)
        // Max is set before progress so that the new progress is not clamped to an older, smaller
        // max.
        if (seekBar.max != selection.seekBar.maxProgress) { seekBar.max = selection.seekBar.maxProgress }
        if (seekBar.progress != selection.seekBar.progress) { seekBar.progress = selection.seekBar.progress }
        seekBar.setOnSeekBarChangeListener(this)
    }

    override fun unbind(viewHolder: KotlinExtensionsViewHolder) {
        super.unbind(viewHolder)
        seekBar.setOnSeekBarChangeListener(null)
    }

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        selection = selection.onChangeUpdateWithState(progress)
        imageView.setImageResource(selection.imageRes)
        listener.onProgress(progress)
    }
    override fun onStartTrackingTouch(bar: SeekBar?) {}
    override fun onStopTrackingTouch(bar: SeekBar?) {}

    override fun getLayout(): Int = R.layout.macro_survey_row_body_type
}
