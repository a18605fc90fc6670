/*
 * Binds a three-column summary page, with titles, subtitles, an action button and two progress
 * rings, into a list row, and animates the row from a shared progress stream. bind caches each
 * view of the row in lateinit fields, styles them and fills them from pageData, starts the ring
 * animations and subscribes AnimationObserver to the distinct progress values. A block posted to
 * the root layout records measured heights after layout, so those fields are set only once the row
 * has been measured. Both the row's id and its equality derive from pageItem.
 */
package app.log.nutrient

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.diary.items.ContentState
import app.diary.items.TitleItem
import app.diary.items.SummaryPage
import app.form.rows.FontUtils
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.lifecycle2.LifecycleAdapter
import app.text.spans.FontStyle
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.progress.CircularProgressBar
import kotlinx.android.synthetic.main.log_page_summary.*
import java.util.Objects

class LogPageSummaryModel(
        val pageItem: ContentState.SUMMARY,
        val listener: PageListener,
        val progress: LiveData<Float>
) : LifecycleAdapter() {
    /**
     * Captured from pageItem when the model is built; bind reads this field, not pageItem.
     */
    var pageData: SummaryPage = pageItem.viewModel

    /**
     * Null until the block posted in bind runs: this one takes the middle title's height, and the
     * next two take the left and right separators' heights.
     */
    var valueLeft: Int? = null
    var valueMiddle: Int? = null
    var valueRight: Int? = null

    lateinit var titleTextViewLeft: TextView
    lateinit var titleTextViewMiddle: TextView
    lateinit var titleTextViewRight: TextView

    lateinit var subtitleTextViewLeft: TextView
    lateinit var subtitleTextViewMiddle: TextView
    lateinit var subtitleTextViewRight: TextView

    lateinit var button: BaseButton
    lateinit var rootLayout: ConstraintLayout
    lateinit var separatorLeft: View
    lateinit var separatorRight: View
    lateinit var progressRing: CircularProgressBar
    lateinit var progressOverRing: CircularProgressBar

    /**
     * Equality compares only pageItem, matching hashCode, so two models with equal items count as
     * the same content even with different listeners or progress streams.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != javaClass -> false
            other is LogPageSummaryModel -> this.pageItem == other.pageItem
            else -> super.equals(other)
        }
    }

    override fun hashCode() = Objects.hash(pageItem)

    /**
     * Every model whose item has the same typeName gets the same id.
     */
    override fun getId(): Long = pageItem.typeName().hashCode().toLong()

    override fun getLayout() = R.layout.log_page_summary

    /**
     * Must run before any field below or AnimationObserver is used, because reading a lateinit
     * view earlier throws.
     */
    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        super.bind(viewHolder, position)
        titleTextViewLeft = viewHolder.titleTextViewLeft
        titleTextViewMiddle = viewHolder.titleTextViewMiddle
        titleTextViewRight = viewHolder.titleTextViewRight
        subtitleTextViewLeft = viewHolder.subtitleTextViewLeft
        subtitleTextViewMiddle = viewHolder.subtitleTextViewMiddle
        subtitleTextViewRight = viewHolder.subtitleTextViewRight
        button = viewHolder.button
        rootLayout = viewHolder.rootLayout
        separatorLeft = viewHolder.separatorLeft
        separatorRight = viewHolder.separatorRight
        progressRing = viewHolder.progressRing
        progressOverRing = viewHolder.progressOverRing

        // Runs after this method returns, on the view's UI thread queue.
        // Measured once laid out; the collapse animation moves the texts by these heights.
        rootLayout.post {
            valueLeft = titleTextViewMiddle.measuredHeight
            valueMiddle = separatorLeft.measuredHeight
            valueRight = separatorRight.measuredHeight
        }

        FontUtils.applyFont(titleTextViewLeft, R.font.gilroy_medium)
        // Sizes are in sp, and the middle title is larger than the side ones (34 against 26).
        titleTextViewLeft.textSize = 26f

        FontUtils.applyFont(titleTextViewMiddle, R.font.gilroy_medium)
        titleTextViewMiddle.textSize = 34f

        FontUtils.applyFont(titleTextViewRight, R.font.gilroy_medium)
        titleTextViewRight.textSize = 26f

        FontStyle.Heading4.applyTo(subtitleTextViewLeft)
        FontStyle.Heading4.applyTo(subtitleTextViewMiddle)
        FontStyle.Heading4.applyTo(subtitleTextViewRight)
        FontStyle.Heading4.applyTo(button)

        titleTextViewLeft.text = pageData.titleLeft
        subtitleTextViewLeft.text = pageData.subtitleLeft
        titleTextViewMiddle.text = pageData.titleMiddle
        subtitleTextViewMiddle.text = pageData.subtitleMiddle
        titleTextViewRight.text = pageData.titleRight
        subtitleTextViewRight.text = pageData.subtitleRight

        button.text = pageData.button?.label
        // The listener gets pageData.button even when it is null.
        button.setOnClickListener { listener.onAction(pageData.button) }

        progressRing.setProgressWithAnimation(pageData.mainRingProgress.toFloat())
        progressOverRing.setProgressWithAnimation(pageData.overRingProgress.toFloat())

        // Equal consecutive values are dropped, so the observer runs only when progress changes.
        progress.distinctUntilChanged().observe(this, AnimationObserver())
    }

    inner class AnimationObserver : Observer<Float> {
        override fun onChanged(progressState: Float) {
            // The same value drives opacity and ring scale: 0.5 gives a half-transparent row and a
            // ring at half size.
            rootLayout.alpha = progressState ?: 0f
            progressRing.scaleX = progressState ?: 0f
            progressRing.scaleY = progressState ?: 0f
        }
    }

    interface PageListener {
        fun onAction(item: TitleItem?)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
