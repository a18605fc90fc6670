/*
 * Hosts an action sheet as a fragment that slides up from the bottom of a CoordinatorLayout and
 * lists rows built from a view model through a Groupie adapter. attach must be called first with
 * the host activity and root layout. show then rebuilds rows when the header or items change. In
 * MODAL mode it also builds a dim view and a sheet container, adds this fragment into the
 * container, and drives the BottomSheetBehavior to expanded or collapsed. Slide callbacks fade the
 * dim view and remove the views and the fragment once the sheet is fully down, while taps on the
 * dim view or handle only report dismissal to the presenter.
 */
package com.calnolix.calnolix.common.views.actionSheet

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.actionsheet.ActionSheetDividerDecoration
import app.actionsheet.ActionSheetHeaderItem
import app.actionsheet.ActionSheetItem
import app.actionsheet.ActionSheetPresenter
import app.actionsheet.DispatchRunnable
import app.mvp.ComponentModels
import app.prefs.ControllerVisibilityListener
import app.router.BaseActivity
import com.calnolix.calnolix.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlin.math.abs
import kotlin.math.min

open class BaseActionSheet<VM : ComponentModels.ActionSheet> : Fragment(), ActionSheetHeaderItem.Listener {

    enum class SheetMode {
        MODAL,
        FIXED
    }

    var presenter: ActionSheetPresenter<VM>? = null
    var viewModel: VM? = null
    /**
     * Defaults to MODAL; show overwrites it on each call, and onSlide fades the dim view and tears
     * the sheet down only in MODAL.
     */
    open var mode: SheetMode = SheetMode.MODAL
    private var dimView: View? = null
    private var sheetContainer: ConstraintLayout? = null
    private var rootLayout: CoordinatorLayout? = null
    private var hostActivity: FragmentActivity? = null
    /**
     * Set by attachBehavior once the view sits in a container and cleared in onDestroyView, so
     * state changes made through it are skipped while it is null.
     */
    var sheetBehavior: BottomSheetBehavior<View>? = null
    var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Fallback value, kept only when the window attributes can't be read in onViewCreated;
     * otherwise it holds the window's own mode so onPause can restore it.
     */
    private var softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    protected var adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Holds state changes requested by show before this fragment has a view.
     */
    val pendingActions: MutableList<() -> Unit> = mutableListOf()

    fun attach(activity: FragmentActivity, layout: CoordinatorLayout) {
        rootLayout = layout
        hostActivity = activity
    }

    fun <T : ActionSheetItem> show(viewModel: VM, presenter: ActionSheetPresenter<VM>?, type: SheetMode, rowType: (ComponentModels.SheetItem) -> T?) {
        // Compared with equals against the previous model; on the first call the previous model is
        // null, so the items always count as changed, while a call that only flips config skips
        // the rebuild.
        val itemsChanged = viewModel.items != this.viewModel?.items
        val headerChanged = viewModel.header != this.viewModel?.header
        this.viewModel = viewModel
        this.presenter = presenter
        mode = type

        if (headerChanged || itemsChanged) {
            submitRows(viewModel, rowType)
        }

        when (type) {
            SheetMode.MODAL -> {
                // A non-null result means a sheet fragment is already hosted at this id, so no
                // second dim view or container is built.
                val dialog = hostActivity?.supportFragmentManager?.findFragmentById(id) as? BaseActionSheet<*>
                if (viewModel.config == ComponentModels.ActionSheet.SheetVisibility.OPEN && dialog == null) {
                    (hostActivity as? BaseActivity)?.hideKeyboard(null)
                    val containerParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    rootLayout?.context?.let { context ->
                        dimView = View(context).apply {
                            id = View.generateViewId()
                            layoutParams = containerParams
                            setBackgroundColor(Color.BLACK)
                            alpha = 0f
                            visibility = View.INVISIBLE
                            isClickable = true
                            setOnClickListener { onActionClicked() }
                        }
                    }

                    sheetContainer = ConstraintLayout(rootLayout?.context!!).apply {
                        // WRAP_CONTENT height lets the sheet be only as tall as its rows.
                        val layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val behavior = BottomSheetBehavior<View>()
                        behavior.isHideable = true
                        // Hideable with a zero peek height, so in the collapsed state no part of
                        // the sheet is visible.
                        behavior.peekHeight = 0
                        layoutParams.setBehavior(behavior)
                        setLayoutParams(layoutParams)

                        id = View.generateViewId()
                        isClickable = true
                        isFocusable = true
                        clipChildren = false
                        clipToPadding = false
                        outlineProvider = ViewOutlineProvider.BOUNDS
                    }

                    // Index -1 appends, and the dim view is added before the container so the
                    // sheet is drawn above it.
                    rootLayout?.addView(dimView, -1)
                    rootLayout?.addView(sheetContainer, -1)

                    sheetContainer?.id?.let { id ->
                        hostActivity?.supportFragmentManager?.let { fragmentManager ->
                            val transaction = fragmentManager.beginTransaction()
                            // The view model id becomes the fragment tag, and commitNow runs the
                            // add at once instead of scheduling it, so it is done before the view
                            // check at the end of show.
                            transaction.add(id, this, this.viewModel?.id)
                            transaction.commitNow()
                        }
                    }
                }
            }
            SheetMode.FIXED -> {}
        }

        val actionToRun: () -> Unit = {
            when (viewModel.config) {
                ComponentModels.ActionSheet.SheetVisibility.CLOSED -> {
                    // The state is set only when it differs, so a repeated show with the same
                    // config does not restart a settle the behavior is already in.
                    if (sheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
                        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                ComponentModels.ActionSheet.SheetVisibility.OPEN -> {
                    if (sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                }
            }
        }

        // Posting runs the change on a later turn of the view's message loop rather than in the
        // middle of the current call.
        if (view == null) pendingActions.add(actionToRun)
        else view?.post { actionToRun() }
    }

    open fun attachBehavior() {
        // Nothing to bind until the fragment view exists and has a parent container.
        val v = view ?: return
        val bottomSheet = v.parent as? View ?: return

        sheetBehavior = (when {
            v.layoutParams is CoordinatorLayout.LayoutParams -> BottomSheetBehavior.from(v)
            bottomSheet.layoutParams is CoordinatorLayout.LayoutParams -> BottomSheetBehavior.from(bottomSheet)
            else -> BottomSheetBehavior.from(bottomSheet)
        })
    }

    // Fades the dim view with the sheet and removes the sheet once it has slid fully down
    open fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (mode == SheetMode.MODAL) {
            // BottomSheetBehavior reports 1 when expanded, 0 when collapsed and negative values
            // toward hidden, so an offset of 0.6 gives alpha min(0.3, 0.5) = 0.3, and 1.0 caps at
            // 0.5.
            dimView?.alpha = min(abs(slideOffset) * 0.5f, 0.5f)
            // With a zero peek height, an offset at or below 0 means the sheet is off screen, so
            // both views and the fragment are removed.
            if (slideOffset <= 0f) {
                dimView?.visibility = View.INVISIBLE
                sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                rootLayout?.removeView(sheetContainer)
                rootLayout?.removeView(dimView)
                // Committing after the state is saved throws IllegalStateException, so in that
                // case removal is skipped and only the views are detached.
                if (hostActivity?.supportFragmentManager?.isStateSaved != true) {
                    hostActivity?.supportFragmentManager?.let { fragmentManager ->
                        val transaction = fragmentManager.beginTransaction()
                        transaction.remove(this)
                        transaction.commit()
                    }
                }
            } else if (dimView?.visibility != View.VISIBLE) {
                dimView?.visibility = View.VISIBLE
            }
        }
    }

    //region Actions
    override fun onActionClicked() {
        // Only reports dismissal with the current model; the sheet moves only when a later show
        // brings a CLOSED config.
        viewModel?.let { vm ->
            presenter?.onSheetDismissed(vm)
        }
    }
    //endregion

    //region Fragment callbacks
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // sheet container itself.
        return inflater.inflate(R.layout.base_action_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dividerDecoration = ActionSheetDividerDecoration(context)
        layoutManager = LinearLayoutManager(context)

        (findCachedView(R.id.recyclerView) as RecyclerView).apply {
            adapter = this@BaseActionSheet.adapter
            layoutManager = this@BaseActionSheet.layoutManager
            addItemDecoration(dividerDecoration)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        (findCachedView(R.id.handleView) as CardView).apply {
            val fragmentResources = this@BaseActionSheet.resources
            setCardBackgroundColor(
                if (Build.VERSION.SDK_INT >= 23) fragmentResources.getColor(R.color.calnolix_white_80pc, null)
                else fragmentResources.getColor(R.color.calnolix_white_80pc)
            )
            setOnClickListener { onActionClicked() }
        }

        adapter.setOnItemClickListener(ControllerVisibilityListener(this))

        // Save original softInputMode
        softInputMode = activity?.window?.attributes?.softInputMode ?: softInputMode

        // Keep the keyboard hidden while the sheet is shown
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION.or(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN))

        // Attach our behavior if we have a parent already
        if (this.view != null) {
            attachBehavior()
        }

        // Posted so it runs after the view has been attached and laid out.
        view.post(DispatchRunnable(this))
    }

    override fun onPause() {
        super.onPause()
        // Puts back the soft input mode that onViewCreated saved before hiding the keyboard.
        activity?.window?.setSoftInputMode(softInputMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        layoutManager = null
        sheetBehavior = null
        (findCachedView(R.id.recyclerView) as RecyclerView).adapter = null
        clearViewCache()
    }
    //endregion

    //region Rows
    open fun <T : ActionSheetItem> submitRows(viewModel: ComponentModels.ActionSheet, type: (componentModel: ComponentModels.SheetItem) -> T?) {
        // Everything goes into one section with an optional header bound to this sheet as
        // listener, so adapter.update diffs against a single group each time.
        var section = Section()
        viewModel.header?.let {
            section.setHeader(ActionSheetHeaderItem(it, this))
        }

        // Rows the mapper returns null for are dropped; for example, five items with one unmapped
        // yield four rows.
        val items = viewModel.items.mapNotNull(type)
        section.update(items)
        adapter.update(listOf(section))
    }

    companion object {
        const val NONE = 0
    }

    /**
     * Maps a view id to its view in the current hierarchy only, which is why onDestroyView clears
     * it.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Calls the findViewById method on the fragment's root view.
     */
    open fun findCachedView(resId: Int): View? {
        // Only hits are cached, so an id that is absent is looked up again on every call, and the
        // method returns null before the view exists.
        val cachedView = viewCache[resId]
        if (cachedView != null) {
            return cachedView
        } else {
            val view = view
            if (view != null) {
                val viewById = view.findViewById<View>(resId)
                if (viewById != null) {
                    viewCache.put(resId, viewById)
                    return viewById
                }
            }
            return null
        }
    }
    //endregion
}
