/*
 * Groupie list item that fills one nutrient page layout from a ContentState.NUTRIENT. bind looks
 * up every view, shows up to three progress rows and three title and subtitle groups from the
 * page's NutrientPage, and attaches click listeners. The item is its own LifecycleOwner: bind
 * moves its LifecycleRegistry to STARTED and then observes the progress LiveData. unbind moves it
 * to DESTROYED, which makes LiveData drop that observer. Equality and hash code depend only on
 * pageItem.
 */
package app.log.nutrient

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.distinctUntilChanged
import app.diary.items.ContentState
import app.diary.items.NutrientPage
import app.diary.items.TitleItem
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.progress.HorizontalProgressBar
import java.util.Objects

/**
 * List item that binds the nutrient page of the log.
 */
class NutrientPageItem(
        val pageItem: ContentState.NUTRIENT,
        val listener: NutrientPageListener,
        val progress: LiveData<Float>
) : DeprecatedGroupieItem(), LifecycleOwner {

    /**
     * Page model that bind reads for its progress bars and text groups.
     */
    val content: NutrientPage = pageItem.viewModel
    /**
     * Starts in INITIALIZED; LiveData delivers values only while this owner is STARTED or RESUMED,
     * and bind and unbind drive those states.
     */
    override val lifecycle = LifecycleRegistry(this)

    /**
     * View references are assigned on each bind; reading any of them before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleLeft: TextView
    lateinit var titleMiddle: TextView
    lateinit var titleRight: TextView

    lateinit var subtitleLeft: TextView
    lateinit var subtitleMiddle: TextView
    lateinit var subtitleRight: TextView

    lateinit var actionButton: BaseButton
    lateinit var rootLayout: ConstraintLayout

    lateinit var separatorLeft: View
    lateinit var separatorRight: View

    lateinit var progressBarContainer1: View
    lateinit var progressBarContainer2: View
    lateinit var progressBarContainer3: View

    lateinit var progressTitleLeft1: TextView
    lateinit var progressTitleRight1: TextView
    lateinit var progressTitleLeft2: TextView
    lateinit var progressTitleRight2: TextView
    lateinit var progressTitleLeft3: TextView
    lateinit var progressTitleRight3: TextView

    lateinit var progressBar1: HorizontalProgressBar
    lateinit var progressBar2: HorizontalProgressBar
    lateinit var progressBar3: HorizontalProgressBar

    override fun getLayout() = R.layout.log_page_nutrient

    /**
     * Every lookup either casts to a non-null type or uses !!, so a layout missing one of these
     * ids throws here rather than failing later.
     */
    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        titleLeft = viewHolder.findCachedView(R.id.titleTextViewLeft) as TextView
        titleMiddle = viewHolder.findCachedView(R.id.titleTextViewMiddle) as TextView
        titleRight = viewHolder.findCachedView(R.id.titleTextViewRight) as TextView

        subtitleLeft = viewHolder.findCachedView(R.id.subtitleTextViewLeft) as TextView
        subtitleMiddle = viewHolder.findCachedView(R.id.subtitleTextViewMiddle) as TextView
        subtitleRight = viewHolder.findCachedView(R.id.subtitleTextViewRight) as TextView

        actionButton = viewHolder.findCachedView(R.id.button) as BaseButton
        rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout

        separatorLeft = viewHolder.findCachedView(R.id.separatorLeft)!!
        separatorRight = viewHolder.findCachedView(R.id.separatorRight)!!

        progressBarContainer1 = viewHolder.findCachedView(R.id.progressBarContainer1)!!
        progressBar1 = viewHolder.findCachedView(R.id.progressBar1) as HorizontalProgressBar
        progressTitleLeft1 = viewHolder.findCachedView(R.id.titleTextViewLeft1) as TextView
        progressTitleRight1 = viewHolder.findCachedView(R.id.titleTextViewRight1) as TextView

        progressBarContainer2 = viewHolder.findCachedView(R.id.progressBarContainer2)!!
        progressBar2 = viewHolder.findCachedView(R.id.progressBar2) as HorizontalProgressBar
        progressTitleLeft2 = viewHolder.findCachedView(R.id.titleTextViewLeft2) as TextView
        progressTitleRight2 = viewHolder.findCachedView(R.id.titleTextViewRight2) as TextView

        progressBarContainer3 = viewHolder.findCachedView(R.id.progressBarContainer3)!!
        progressBar3 = viewHolder.findCachedView(R.id.progressBar3) as HorizontalProgressBar
        progressTitleLeft3 = viewHolder.findCachedView(R.id.titleTextViewLeft3) as TextView
        progressTitleRight3 = viewHolder.findCachedView(R.id.titleTextViewRight3) as TextView

        // getOrNull caps the page at three rows and three groups. With two progress bars, rows 1
        // and 2 are shown and row 3 is hidden, and entries past index 2 are ignored.
        val progressBars = content.progressBars
        val progressItem0 = progressBars.getOrNull(0)
        val progressItem1 = progressBars.getOrNull(1)
        val progressItem2 = progressBars.getOrNull(2)
        val textGroup0 = content.textGroups.getOrNull(0)
        val textGroup1 = content.textGroups.getOrNull(1)
        val textGroup2 = content.textGroups.getOrNull(2)

        // Both branches set visibility because a recycled view may still carry the state of an
        // earlier bind. overBarProgress drives the primary progress and mainBarProgress the
        // secondary one, both animated.
        if (progressItem0 != null) {
            progressBarContainer1.visibility = View.VISIBLE
            progressTitleLeft1.visibility = View.VISIBLE
            progressTitleRight1.visibility = View.VISIBLE
            progressBar1.visibility = View.VISIBLE
            progressTitleLeft1.text = progressItem0.titleLeft
            progressTitleRight1.text = progressItem0.titleRight
            progressBar1.setProgressAnimated(progressItem0.overBarProgress.toFloat())
            progressBar1.setSecondaryProgressAnimated(progressItem0.mainBarProgress.toFloat())
        } else {
            progressBarContainer1.visibility = View.GONE
            progressTitleLeft1.visibility = View.GONE
            progressTitleRight1.visibility = View.GONE
            progressBar1.visibility = View.GONE
        }

        if (progressItem1 != null) {
            progressBarContainer2.visibility = View.VISIBLE
            progressTitleLeft2.visibility = View.VISIBLE
            progressTitleRight2.visibility = View.VISIBLE
            progressBar2.visibility = View.VISIBLE
            progressTitleLeft2.text = progressItem1.titleLeft
            progressTitleRight2.text = progressItem1.titleRight
            progressBar2.setProgressAnimated(progressItem1.overBarProgress.toFloat())
            progressBar2.setSecondaryProgressAnimated(progressItem1.mainBarProgress.toFloat())
        } else {
            progressBarContainer2.visibility = View.GONE
            progressTitleLeft2.visibility = View.GONE
            progressTitleRight2.visibility = View.GONE
            progressBar2.visibility = View.GONE
        }

        if (progressItem2 != null) {
            progressBarContainer3.visibility = View.VISIBLE
            progressTitleLeft3.visibility = View.VISIBLE
            progressTitleRight3.visibility = View.VISIBLE
            progressBar3.visibility = View.VISIBLE
            progressTitleLeft3.text = progressItem2.titleLeft
            progressTitleRight3.text = progressItem2.titleRight
            progressBar3.setProgressAnimated(progressItem2.overBarProgress.toFloat())
            progressBar3.setSecondaryProgressAnimated(progressItem2.mainBarProgress.toFloat())
        } else {
            progressBarContainer3.visibility = View.GONE
            progressTitleLeft3.visibility = View.GONE
            progressTitleRight3.visibility = View.GONE
            progressBar3.visibility = View.GONE
        }

        // A missing group sets null text, which clears whatever a previous bind left in that view.
        titleLeft.text = textGroup0?.title
        titleMiddle.text = textGroup1?.title
        titleRight.text = textGroup2?.title

        subtitleLeft.text = textGroup0?.subtitle
        subtitleMiddle.text = textGroup1?.subtitle
        subtitleRight.text = textGroup2?.subtitle

        // The root and the button get separate listeners built from this item, told apart by the
        // second argument: 0 for the root, 1 for the button.
        rootLayout.setOnClickListener(ActionClickListener(this, 0))
        actionButton.setOnClickListener(ActionClickListener(this, 1))

        // start the item's lifecycle so the progress observer becomes active
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // distinctUntilChanged passes the first value and after that only values unequal to the
        // previous one, so repeated equal progress values never reach the observer. A new wrapper
        // and a new TransitionStateObserver are created on every bind.
        progress.distinctUntilChanged()
                .observe(this, TransitionStateObserver(this))
    }

    /**
     * After ON_DESTROY, LiveData removes the observer added in bind, so a recycled view stops
     * receiving progress for this item.
     */
    override fun unbind(viewHolder: KotlinExtensionsViewHolder) {
        super.unbind(viewHolder)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Hashes only pageItem, matching equals, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(pageItem)
    }

    /**
     * Requires the runtime class to be exactly NutrientPageItem, so subclass instances never
     * compare equal. It then compares pageItem alone and ignores listener and progress.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other?.javaClass == NutrientPageItem::class.java) {
            if (other is NutrientPageItem) {
                pageItem == other.pageItem
            } else super.equals(other)
        } else false
    }

    /**
     * Derived only from pageItem's type name, so items of the same type share an id even when
     * their content differs; equals still compares the full pageItem.
     */
    override fun getId(): Long = pageItem.typeName().hashCode().toLong()

    /**
     * Callbacks for interactions with the page.
     */
    interface NutrientPageListener {
        fun onPageSelected(pageItem: ContentState.NUTRIENT)
        // The parameter is nullable, so implementations must handle a call that has no title item.
        fun onNutrientSelected(titleItem: TitleItem?)
    }

}
