/*
 * Runs the daily log screen: a sticky-header list of log sections, a swipeable pager of summary
 * pages, previous and next day buttons, an upgrade card, a hidden progress bar and a
 * LogActionSheet child fragment. onViewCreated wires these views, gets a fragment-scoped
 * LogViewModel as the presenter, binds it, observes seven state streams through LogObserver
 * instances told apart by an integer, and only then calls onCreate2. Row, section, pager and
 * picker callbacks forward to the presenter and do nothing while it is null. MotionLayout
 * transition callbacks fade the header views and store the progress, which onStart puts back on
 * the layout. onDestroyView detaches the presenter and adapters and drops the view-bound
 * references.
 */
package com.calnolix.calnolix.modules.log

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.CommonStickyHeaderLayoutManager
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.calnolix.calnolix.common.views.pager.ViewPagerIndicator
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.log.views.actionSheet.LogActionSheet
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import app.common.CommonUtils
import app.diary.items.ContentState
import app.diary.items.DatePickerItem
import app.diary.items.FocusableList
import app.diary.items.LogListItem
import app.diary.items.LogSectionItem
import app.diary.items.MealLogAction
import app.diary.items.MealPickerItem
import app.diary.items.SheetItem
import app.diary.items.TitleItem
import app.log.nutrient.LogPageSummaryModel
import app.log.nutrient.NutrientPageItem
import app.log.rows.EmptyStateRowItem
import app.log.rows.LogDividerDecoration
import app.log.rows.MealViewHolder
import app.log.nav.LogClickListener
import app.log.nav.LogObserver
import app.log.nav.LogPageChangeCallback
import app.log.nav.LogRowListener
import app.log.nav.LogScreen
import logscreen.LogScrollListener
import app.log.nav.LogStreamFunction
import app.log.nav.LogViewModel
import log.section.LogSectionAdapter
import log.section.LogSectionHeader
import log.section.SectionSpacingDecoration
import app.log.actionsheet.DateMealPickerRow
import app.screen.ScreenUtils
import app.ui.theme.ThemeColor

/**
 * Implements the list, pager, picker and empty-state listener interfaces itself, so one fragment
 * instance receives every row and page callback and routes each to a single presenter call.
 */
class LogFragment :
    BaseFragment(),
    MotionLayout.TransitionListener,
    LogStreamFunction,
    LogSectionHeader.SectionActionListener,
    LogPageSummaryModel.PageListener,
    MealViewHolder.MealRowListener,
    NutrientPageItem.NutrientPageListener,
    DateMealPickerRow.PickerListener,
    EmptyStateRowItem.EmptyStateListener {

    /**
     * Assigned in onViewCreated and cleared in onDestroyView; every use is a safe call, so
     * callbacks arriving without a view are ignored.
     */
    var presenter: LogScreen? = null

    var actionSheet: LogActionSheet? = null

    /**
     * Keyed by string; emptied in onDestroyView together with the other view-bound state.
     */
    val actionSheets: MutableMap<String, BaseActionSheet<SheetItem>> = mutableMapOf<String, BaseActionSheet<SheetItem>>()

    val adapter: LogSectionAdapter = LogSectionAdapter()

    val pagerAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    var layoutManager: CommonStickyHeaderLayoutManager? = null

    var pendingState: FocusableList? = null

    /**
     * Last MotionLayout progress, starting at 0. It lives on the fragment rather than the view, so
     * it outlasts view recreation and onStart can restore the collapsed or expanded header.
     */
    val progress: MutableLiveData<Float> = MutableLiveData(0.0f)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateView(R.layout.log_fragment, container, inflater)

    override val isHeaderEnabled: Boolean = false

    /**
     * Adapters are detached from the pager and list here because both adapters are fragment fields
     * that outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        actionSheet = null
        layoutManager = null
        actionSheets.clear()
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
        // Falls back to 0, the start state, if no progress has been stored.
        requireView().findViewById<MotionLayout>(R.id.motionLayout).setProgress(progress.value ?: 0.0f)
        // This window mode holds only while the fragment is started; onPause replaces it with 16.
        activity?.window?.setSoftInputMode(256 or 2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new layout manager is built for each view, since the previous one was released in
        // onDestroyView.
        layoutManager = CommonStickyHeaderLayoutManager(context)
        val loader = SectionSpacingDecoration(0)
        val loader2 = LogDividerDecoration(context)
        // Removes decorations already on the list before the spacing and divider decorations are
        // added below.
        for (i2 in 0 until requireView().findViewById<RecyclerView>(R.id.recyclerView).getItemDecorationCount()) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).removeItemDecorationAt(i2)
        }
        val coordinatorLayout = requireView().findViewById<CoordinatorLayout>(R.id.rootLayout)
        // The 40 dp size is converted to pixels and used as both the width and the height of the
        // progress bar.
        val adPlacementConfig = ScreenUtils.dpToPx(40.0f)
        // Adds a centered, initially hidden progress bar to the root layout unless one is already attached there
        val currentProgressBar = progressBar
        if (currentProgressBar == null || currentProgressBar.getParent() != coordinatorLayout) {
            // Created gone, so the fade-in animation has no visible effect until the bar is shown.
            progressBar = ProgressBar(getContext()).apply { setVisibility(8) }
            progressBar?.animate()
                ?.setDuration(200)
                ?.alpha(1f)
                ?.start()
            // A generated id gives the view, which is added in code, an id of its own in the root
            // layout.
            val generateViewId = View.generateViewId()
            progressBar?.setId(generateViewId)
            val layoutParams = CoordinatorLayout.LayoutParams(adPlacementConfig, adPlacementConfig)
            layoutParams.anchorGravity = 17
            layoutParams.gravity = 17
            progressBar?.setLayoutParams(layoutParams)
            coordinatorLayout.addView(progressBar)
        }
        val recyclerView_this = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView_this.setNestedScrollingEnabled(true)
        recyclerView_this.setAdapter(adapter)
        recyclerView_this.addItemDecoration(loader)
        recyclerView_this.addItemDecoration(loader2)
        // Adapter and decorations are set before the layout manager; nothing is drawn until the
        // view is laid out, so this order only sets up state.
        recyclerView_this.setLayoutManager(layoutManager)
        // The listener receives the fragment so scroll events can reach it.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(LogScrollListener(this))
        val blackColor = ThemeColor.BlackColor
        blackColor.tintText(requireView().findViewById<BaseButton>(R.id.lastDayButton))
        blackColor.tintText(requireView().findViewById<BaseButton>(R.id.nextDayButton))
        // Both day buttons get a 15 dp icon tinted with the black color resource; only the
        // drawable differs.
        ButtonBinder.bind(requireView().findViewById<BaseButton>(R.id.lastDayButton), R.drawable.common_arrow_back, null, R.color.calnolix_black, iconSize = ScreenUtils.dpToPx(15.0f))
        ButtonBinder.bind(requireView().findViewById<BaseButton>(R.id.nextDayButton), R.drawable.common_arrow_next, null, R.color.calnolix_black, iconSize = ScreenUtils.dpToPx(15.0f))
        // Masking uiMode with 0x30 keeps only the night-mode bits. 32 (night) tints the card plain
        // extra-extra-light gray; 16 and 0 give the hex color with that gray as its second
        // argument; any other value pairs the hex color with extra-light gray.
        val uiMode = context?.applicationContext?.resources?.configuration?.uiMode?.and(0x30)
        when (uiMode) {
            32 -> ThemeColor.ExtraExtraLightGrayColor
            16 -> ThemeColor.HexColor("#FFF3CD", ThemeColor.ExtraExtraLightGrayColor)
            0 -> ThemeColor.HexColor("#FFF3CD", ThemeColor.ExtraExtraLightGrayColor)
            else -> ThemeColor.HexColor("#FFF3CD", ThemeColor.ExtraLightGrayColor)
        }.tintCardBackground(requireView().findViewById<MaterialCardView>(R.id.upgradeCardView))
        val textView = requireView().findViewById<TextView>(R.id.upgradeTitleTextView)
        if (textView != null) {
            val hex = "#FF9800"
            // Parses the hex color, prefixing '#' when missing; falls back to gray if parsing fails
            val color: Int? = if (hex.toList().getOrNull(0).toString() != "#") {
                CommonUtils.runSafely<Int> { Color.parseColor("#$hex") }
            } else {
                CommonUtils.runSafely<Int> { Color.parseColor(hex) }
            }
            // If parsing yielded null, the gray color resource is used instead.
            textView.setTextColor(color ?: ContextCompat.getColor(textView.context, R.color.calnolix_gray))
        }
        requireView().findViewById<TextView>(R.id.upgradeTitleTextView).setText(getContext()?.getString(R.string.log_header_button_title_go_pro))
        requireView().findViewById<ImageView>(R.id.upgradeIconImageView).setImageResource(R.drawable.common_icon_crown_color)
        // The integer passed to LogClickListener picks the action: 0 for the left header button, 1
        // for next day, 2 for previous day.
        requireView().findViewById<ConstraintLayout>(R.id.headerButtonLeft).setOnClickListener(LogClickListener(this, 0))
        requireView().findViewById<ViewPager2>(R.id.pager).setAdapter(pagerAdapter)
        requireView().findViewById<ViewPager2>(R.id.pager).registerOnPageChangeCallback(LogPageChangeCallback(this))
        requireView().findViewById<BaseButton>(R.id.nextDayButton).setOnClickListener(LogClickListener(this, 1))
        requireView().findViewById<BaseButton>(R.id.lastDayButton).setOnClickListener(LogClickListener(this, 2))
        // Separate LogRowListener instances handle taps and long presses, each holding the
        // fragment.
        adapter.setOnItemClickListener(LogRowListener(this))
        adapter.setOnItemLongClickListener(LogRowListener(this))
        // A new sheet is always built, but if the child fragment manager already holds one under
        // the "LogActionSheet" tag, for example after recreation, that one is used instead, so one
        // sheet at most carries the tag.
        val loader3 = LogActionSheet()
        loader3.presenter = presenter
        loader3.mode = BaseActionSheet.SheetMode.FIXED
        actionSheet = loader3
        val findFragmentByTag = childFragmentManager.findFragmentByTag("LogActionSheet") as? LogActionSheet
        val localActionSheet = findFragmentByTag ?: actionSheet
        actionSheet = localActionSheet
        if (localActionSheet != null) {
            // Adds the sheet if it is not yet attached and otherwise shows it. commitNow applies
            // the change at once rather than queuing it.
            if (childFragmentManager.findFragmentByTag("LogActionSheet") == null) {
                val beginTransaction = childFragmentManager.beginTransaction()
                beginTransaction.add(R.id.logActionSheetContainer, localActionSheet, "LogActionSheet")
                beginTransaction.commitNow()
            } else {
                val beginTransaction2 = childFragmentManager.beginTransaction()
                beginTransaction2.show(localActionSheet)
                beginTransaction2.commitNow()
            }
        }
        requireView().findViewById<MotionLayout>(R.id.motionLayout).setTransitionListener(this)
        // Scoped to the fragment, so the same LogViewModel and its state come back when only the
        // view is recreated.
        presenter = ViewModelProvider(this).get(LogViewModel::class.java)
        presenter?.bindCourse(this)
        val state = presenter?.state
        if (state != null) {
            // Title, sections, premium flag, pager and loading use distinctUntilChanged, so an
            // equal repeated value is not redelivered. The two action-sheet streams are unfiltered
            // and deliver every emission. The integer 0 to 6 selects what each LogObserver
            // handles.
            state.title.distinctUntilChanged().observe(viewLifecycleOwner, LogObserver(this, 0))
            state.sections.distinctUntilChanged().observe(viewLifecycleOwner, LogObserver(this, 1))
            state.isPremium.distinctUntilChanged().observe(viewLifecycleOwner, LogObserver(this, 2))
            state.mainActionSheet.observe(viewLifecycleOwner, LogObserver(this, 3))
            state.modalActionSheet.observe(viewLifecycleOwner, LogObserver(this, 4))
            state.pager.distinctUntilChanged().observe(viewLifecycleOwner, LogObserver(this, 5))
            state.isLoading.distinctUntilChanged().observe(viewLifecycleOwner, LogObserver(this, 6))
        }
        // Called after all observers are registered.
        presenter?.onCreate2()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        // Clears any loading indicator each time the screen resumes.
        hideLoading()
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(16)
    }

    override fun onAction() {
        presenter?.clearSelection()
    }

    override fun onSecondaryAction(item: LogListItem.MEAL) {
        presenter?.onFoodRemoved(item)
    }

    override fun onPrimaryAction(item: LogListItem.MEAL) {
        presenter?.onFoodChosen(item)
    }

    override fun onDateSelected(picker: DatePickerItem, action: MealLogAction) {
        presenter?.applyFilter(picker, action)
    }

    override fun onMealSelected(picker: MealPickerItem, action: MealLogAction) {
        presenter?.onAddEntry(picker, action)
    }

    /**
     * A null title item is ignored; otherwise it goes to onEntryAdded, just as
     * onAction(TitleItem?) does.
     */
    override fun onNutrientSelected(item: TitleItem?) {
        if (item == null) {
            return
        }
        presenter?.onEntryAdded(item)
    }

    override fun onPageSelected(page: ContentState.NUTRIENT) {
        presenter?.onMealSelected(page)
    }

    override fun onAction(item: TitleItem?) {
        if (item == null) {
            return
        }
        presenter?.onEntryAdded(item)
    }

    /**
     * For a section, the primary action hides its prompt and the secondary action shows it.
     */
    override fun onPrimaryAction(section: LogSectionItem) {
        presenter?.hidePrompt(section)
    }

    override fun onSecondaryAction(section: LogSectionItem) {
        presenter?.showPrompt(section)
    }

    /**
     * All four transition callbacks do the same work: they read the progress from the fragment's
     * own MotionLayout rather than from the callback arguments, so they return early when there is
     * no view.
     */
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        val layout = view?.findViewById<MotionLayout>(R.id.motionLayout) ?: return
        updateFadeForProgress(layout.getProgress())
        this.progress.value = layout.getProgress()
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, percentComplete: Float) {
        val layout = view?.findViewById<MotionLayout>(R.id.motionLayout) ?: return
        updateFadeForProgress(layout.getProgress())
        this.progress.value = layout.getProgress()
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, percentComplete: Float) {
        val layout = view?.findViewById<MotionLayout>(R.id.motionLayout) ?: return
        updateFadeForProgress(layout.getProgress())
        this.progress.value = layout.getProgress()
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        val layout = view?.findViewById<MotionLayout>(R.id.motionLayout) ?: return
        updateFadeForProgress(layout.getProgress())
        this.progress.value = layout.getProgress()
    }

    /**
     * Raising to the fourth power keeps the faded views near one end until late in the transition.
     * At progress 0.5 the separator and the header views all get 0.0625. At 0.8 the separator is
     * 0.4096 and the pager indicator, date and day buttons are 0.0016.
     */
    fun updateFadeForProgress(progress: Float) {
        requireView().findViewById<View>(R.id.separator).setAlpha(Math.pow(progress.toDouble(), 4.0).toFloat())
        requireView().findViewById<ViewPagerIndicator>(R.id.pagerIndicator).setAlpha(Math.pow(1 - progress.toDouble(), 4.0).toFloat())
        requireView().findViewById<TextView>(R.id.dateTextView).setAlpha(Math.pow(1 - progress.toDouble(), 4.0).toFloat())
        requireView().findViewById<BaseButton>(R.id.nextDayButton).setAlpha(Math.pow(1 - progress.toDouble(), 4.0).toFloat())
        requireView().findViewById<BaseButton>(R.id.lastDayButton).setAlpha(Math.pow(1 - progress.toDouble(), 4.0).toFloat())
    }

    /**
     * Shows a two-button dialog: Cancel does nothing, Delete calls onDeleteEntry on the presenter,
     * if one is set when the button is pressed.
     */
    fun confirmDeleteItem(item: LogListItem) {
        val string = getString(R.string.common_cancel)
        var dialogItem = DialogAction(string, DialogAction.ButtonStyle.NEGATIVE, null)
        val string2 = getString(R.string.common_delete)
        var dialogItem2 = DialogAction(string2, DialogAction.ButtonStyle.POSITIVE, { presenter?.onDeleteEntry(item) })
        val string3 = getString(R.string.log_alert_title_confirm_delete)
        // The when covers every LogListItem subtype. Exercise, food and meal rows give a name for
        // the message; the other types give null, which is still passed to the format string.
        val name: String? = when (item) {
            is LogListItem.EXERCISE_ENTRY -> item.model.exerciseType
            is LogListItem.FOOD_ENTRY -> item.model.foodEntryName
            is LogListItem.MEAL -> item.model.mealName
            is LogListItem.MEAL_ENTRY -> item.model.mealName
            is LogListItem.COURSE,
            is LogListItem.EMPTY_SECTION_STATE,
            is LogListItem.EMPTY_STATE,
            is LogListItem.PROMPT,
            is LogListItem.EXTRA -> null
        }
        var string4 = getString(R.string.log_alert_message_confirm_delete, name)
        showDialog(string3, string4, listOf(dialogItem, dialogItem2), BaseDialog.DialogType.BOOLEAN)
    }

    fun confirmDismissItem(item: LogListItem) {
        // Only prompts the user may dismiss get a dialog; any other item, or a flag that is false
        // or null, returns without showing anything.
        if (item !is LogListItem.PROMPT || item.prompt.isUserDismissable != true) {
            return
        }
        val string = getString(R.string.common_cancel)
        var dialogItem = DialogAction(string, DialogAction.ButtonStyle.NEGATIVE, null)
        val string2 = getString(R.string.common_delete)
        // Confirming dismissal uses the Delete label and onDeleteEntry, the same path as deleting
        // an entry.
        var dialogItem2 = DialogAction(string2, DialogAction.ButtonStyle.POSITIVE, { presenter?.onDeleteEntry(item) })
        val string3 = getString(R.string.log_alert_title_confirm_dismiss_message)
        // Unlike the delete dialog, this one has a title and no message.
        showDialog(string3, null, listOf(dialogItem, dialogItem2), BaseDialog.DialogType.BOOLEAN)
    }
}
