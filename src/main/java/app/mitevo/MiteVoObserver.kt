/*
 * Applies each value delivered to this androidx Observer to MiteVoFragment's views, reading the
 * value according to the style number fixed at construction, so each instance handles one kind of
 * value. Style 0 sets the loading flag, 1 fills the progress header, title and subtitle, 2 styles
 * and wires the toolbar button, and any other number rebuilds the survey list as groupie Sections.
 * List rows receive small listener objects that call back into the fragment's presenter. The
 * button corner rounding and the adapter update are posted to the main thread rather than run
 * inside the callback.
 */
package app.mitevo

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.dorsavio.BodyTypeRow
import app.dorsavio.DualEditTextRow
import app.dorsavio.GenderRow
import app.dorsavio.GoalWeightRow
import app.dorsavio.OptionRow
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment
import com.xwray.groupie.Section
import survey.OnboardingStep
import survey.OptionGroup
import survey.ProgressHeader

/**
 * Binds the observed survey values to the views of [MiteVoFragment].
 */
class MiteVoObserver(
    private val observableCollection2: MiteVoFragment,
    private val nodeBindingStyle: Int
) : Observer<Any?> {

    /**
     * Each cast trusts the style: a value of another type throws ClassCastException, and a null
     * value throws under every style.
     */
    override fun onChanged(value: Any?) {
        when (nodeBindingStyle) {
            LOADING -> {
                observableCollection2.setLoading(value as Boolean)
            }
            CAPTION_WIDTH -> {
                val header = value as ProgressHeader
                observableCollection2.applyHeaderState(header)
                // Skipped when the fragment has no header view.
                observableCollection2.headerView?.headerTitleTextView?.text =
                    header.progressTitleText
                val title = observableCollection2.findViewCached<TextView>(R.id.titleTextView)
                title.text = header.titleText

                val subtitle = observableCollection2.findViewCached<TextView>(R.id.subtitleTextView)
                subtitle.text = header.subtitleText
                // An empty string still counts as present and stays VISIBLE; only null removes the
                // subtitle and its space.
                subtitle.visibility = if (header.subtitleText == null) View.GONE else View.VISIBLE
            }
            _BEHAVIOR -> {
                val button = value as ComponentModels.ConfigurableItem
                // Apply toolbar button theme
                val toolbarButton = observableCollection2.findViewCached<BaseButton2>(R.id.toolbarButton)
                // Styling is reapplied on every emission, with letter spacing 0.1 em and the
                // theme's white resolved against the button's context.
                toolbarButton.font = FontStyle.Heading4
                toolbarButton.textColor = ThemeColor.WhiteColor.resolveColor(toolbarButton.context)
                toolbarButton.letterSpacing = 0.1f
                toolbarButton.text = button.title

                // Show a spinner on the button while busy, the title otherwise
                if (button.config == ComponentModels.ConfigurableItem.ItemState.LOADING) {
                    // Only the LOADING config shows the spinner; every other config shows the
                    // title.
                    toolbarButton.showProgress()
                } else {
                    toolbarButton.showText()
                }
                // Each emission replaces the previous listener, and the presenter is read at click
                // time, so a click made while there is no presenter does nothing.
                toolbarButton.setOnClickListener { observableCollection2.presenter?.onContinueClicked() }

                // Apply properties that require a layout pass.
                observableCollection2.findViewCached<ConstraintLayout>(R.id.rootLayout).post(FragmentAction(observableCollection2, SHOW_PROGRESS))
            }
            else -> {
                // The list cast is unchecked: element types are not verified here, so a wrong
                // element type fails later, when a group is read.
                val groups = value as List<OptionGroup>
                val sections = groups.map { group ->
                    val section = Section()
                    // Each option group becomes one Section with one row per step, in order:
                    // GenderRow and BodyTypeRow for those steps, dual text rows for weight and
                    // height, OptionRow for the goal, deadline, diet and activity steps, and
                    // GoalWeightRow for goal weight.
                    section.update(group.items.map { step ->
                        when (step) {
                            is OnboardingStep.GENDER ->
                                GenderRow(step, MiteVoCardListener(observableCollection2))
                            is OnboardingStep.BODY_TYPE ->
                                BodyTypeRow(step, MiteVoOptionListener(observableCollection2))
                            is OnboardingStep.STARTING_WEIGHT -> {
                                // The left field always gets a watcher that reports to the
                                // presenter; the right field gets one only when editTextRight
                                // exists, otherwise the row receives a null watcher.
                                val primaryWatcher = MiteVoFragment.QuestionTextWatcher(
                                    step, step.state.editTextLeft, observableCollection2.presenter
                                )
                                val secondaryInput = step.state.editTextRight
                                val secondaryWatcher = if (secondaryInput == null) null
                                else MiteVoFragment.QuestionTextWatcher(step, secondaryInput, observableCollection2.presenter)
                                // STARTING_WEIGHT rows open the keyboard through
                                // RefreshSurveyAction and report unit taps through
                                // MiteVoButtonListener.
                                DualEditTextRow(
                                    step,
                                    step.state,
                                    primaryWatcher,
                                    secondaryWatcher,
                                    MiteVoButtonListener(observableCollection2),
                                    RefreshSurveyAction(observableCollection2)
                                )
                            }
                            is OnboardingStep.HEIGHT -> {
                                val primaryWatcher = MiteVoFragment.QuestionTextWatcher(
                                    step, step.state.editTextLeft, observableCollection2.presenter
                                )
                                val secondaryInput = step.state.editTextRight
                                val secondaryWatcher = if (secondaryInput == null) null
                                else MiteVoFragment.QuestionTextWatcher(step, secondaryInput, observableCollection2.presenter)
                                // HEIGHT rows differ only in their unit listener,
                                // MiteVoButtonListener2, and their keyboard action,
                                // RetrySurveyAction.
                                DualEditTextRow(
                                    step,
                                    step.state,
                                    primaryWatcher,
                                    secondaryWatcher,
                                    MiteVoButtonListener2(observableCollection2),
                                    RetrySurveyAction(observableCollection2)
                                )
                            }
                            is OnboardingStep.DIET_GOAL -> OptionRow(step, step.state)
                            is OnboardingStep.DEADLINE -> OptionRow(step, step.state)
                            is OnboardingStep.DIET_PREFERENCE -> OptionRow(step, step.state)
                            is OnboardingStep.ACTIVITY_LEVEL -> OptionRow(step, step.state)
                            is OnboardingStep.GOAL_WEIGHT ->
                                GoalWeightRow(step, MiteVoItemListener(observableCollection2))
                        }
                    })
                    section
                }
                // The adapter swap is posted to the RecyclerView, so it runs on the main thread
                // after this callback returns instead of inside it.
                observableCollection2.findViewCached<RecyclerView>(R.id.recyclerView).post { observableCollection2.adapter.update(sections) }
            }
        }
    }

    companion object {

        /**
         * Keys compared with nodeBindingStyle; any value other than 0, 1 or 2 is taken to carry
         * option groups.
         */
        private val LOADING = 0
        private val CAPTION_WIDTH = 1
        private val _BEHAVIOR = 2
        /**
         * Passed to FragmentAction as its type; 1 differs from that class's FIX_ELEVATION value 0,
         * so the posted action rounds the toolbar button's corners.
         */
        private val SHOW_PROGRESS = 1
    }
}
