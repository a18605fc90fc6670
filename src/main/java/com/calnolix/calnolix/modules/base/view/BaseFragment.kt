/*
 * Builds a screen as a vertical column: an optional app bar (header row and/or tab strip) above
 * the subclass's layout. It also shows alerts, error dialogs, the soft keyboard and a loading
 * overlay through its host activity. inflateBinding and inflateView fill the appBarLayout,
 * headerView and tabLayout fields. setupToolbar, run from onViewCreated, and applyHeaderState
 * later read those fields, so the header is only configured if a helper has already set
 * headerView. The host is found by unwrapping the context chain to a BaseActivity (router) or a
 * MessageActivity (navigator), and keyboard calls branch on which one hosts the fragment.
 * onDestroyView nulls every view field.
 */
package com.calnolix.calnolix.modules.base.view

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.actionsheet.ClickHandler
import app.actionsheet.DispatchRunnable
import app.apierror.ApiErrorFailure
import app.deeplink.BranchDeepLinkRouter
import app.core.base.BusEvent
import deeplink.DeepLinkRouter
import app.mvp.ComponentModels
import mvp.LifecycleMessageView
import app.router.BaseActivity
import app.router.MessageActivity
import app.screen.ScreenUtils
import app.tabs.StatefulTabLayout
import app.ui.theme.ThemeColor
import app.toolbar.ToolbarHeaderView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.calnolix.calnolix.modules.launch.LaunchActivity
import com.google.android.material.appbar.AppBarLayout

abstract class BaseFragment : Fragment(), LifecycleMessageView {

    /**
     * View references filled by the inflate helpers (app bar, tabs, header) and by
     * showLoadingOverlay (progress bar, overlay); each stays null until then, and most uses below
     * go through a null check.
     */
    var appBarLayout: AppBarLayout? = null
    var tabLayout: StatefulTabLayout? = null
    var headerView: ToolbarHeaderView? = null
    var progressBar: ProgressBar? = null
    var loadingOverlay: View? = null

    /**
     * Read by both inflate helpers: when true they add an app bar holding a ToolbarHeaderView for
     * setupToolbar and applyHeaderState to configure; when false headerView stays null and those
     * methods leave the header alone.
     */
    open val isHeaderEnabled: Boolean = true

    open val isFooterEnabled: Boolean = true

    override val lifecycleOwner: LifecycleOwner?
        get() = this

    /**
     * The same Activity as router, so null when no BaseActivity is in the context chain.
     */
    override val hostContext: Context?
        get() = router

    override fun getContext2(): Context? = hostContext

    /**
     * Follows baseContext from the fragment's context and returns the first BaseActivity. It
     * returns null when the fragment is detached (context null) or the chain ends at a non-wrapper
     * context without one.
     */
    override val router: BaseActivity?
        get() {
            var ctx: Context? = context
            while (ctx is ContextWrapper) {
                if (ctx is BaseActivity) {
                    return ctx
                }
                ctx = ctx.baseContext
            }
            return null
        }

    override val navigator: MessageActivity?
        get() {
            var ctx: Context? = context
            // This uses the same unwrapping as router, but matches MessageActivity instead.
            while (ctx is ContextWrapper) {
                if (ctx is MessageActivity) {
                    return ctx
                }
                ctx = ctx.baseContext
            }
            return null
        }

    /**
     * The fragment object can outlive its view, for example on the back stack, so every view
     * reference is dropped here rather than holding the old hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        progressBar = null
        loadingOverlay = null

        appBarLayout = null
        headerView = null
        tabLayout = null
    }

    override fun onStart() {
        super.onStart()
        // Posted rather than run now, so it executes later from the main thread's queue; skipped
        // when the fragment has no view.
        view?.post(DispatchRunnable(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after view creation, so headerView is set only if the layout was built through
        // inflateBinding or inflateView with the header enabled.
        setupToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the container it is given unchanged, which is null when the fragment has no
        // container.
        return container
    }

/**
 * Inflates a data-binding layout and wraps it in a new vertical LinearLayout, adding the app bar
 * first so it sits above the content. Example: isHeaderEnabled true and hasCustomToolbar false
 * gives root = [AppBarLayout[ToolbarHeaderView], content]. Both false gives root = [content] and
 * leaves all three toolbar fields null. Returns the binding paired with the wrapper, which is the
 * view to display.
 */
fun <T : ViewDataBinding> inflateBinding(
    @LayoutRes layout: Int,
    parent: ViewGroup?,
    inflater: LayoutInflater
): Pair<T, ViewGroup> {
    val root = LinearLayout(inflater.context).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        orientation = LinearLayout.VERTICAL
    }

    // attachToRoot is false so the view takes layout params from parent without being added to it;
    // it is added to the wrapper below instead. The cast to T is unchecked.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false) as T
    binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    binding.root.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

    // The app bar is created if either the header or the tab strip needs a holder.
    if (hasCustomToolbar() || isHeaderEnabled) {
        appBarLayout = AppBarLayout(inflater.context).apply {
            this@BaseFragment.context?.let { setBackgroundColor(ThemeColor.WhiteColor.resolveColor(it)) }
            id = View.generateViewId()
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        root.addView(appBarLayout)
    }

    if (isHeaderEnabled) {
        headerView = ToolbarHeaderView(inflater.context).apply {
            appBarLayout?.addView(this)
        }
    }


    // Added to the app bar after the header, so with both enabled the tab strip sits below the
    // title row.
    if (hasCustomToolbar()) {
        tabLayout = StatefulTabLayout(inflater.context).apply {
            appBarLayout?.addView(this)
        }
    }
    root.addView(binding.root)

    return binding to root
}

/**
 * Same wrapping as inflateBinding for a plain layout without data binding; only the wrapper is
 * returned, so content views are looked up inside it.
 */
fun inflateView(
    @LayoutRes layout: Int,
    parent: ViewGroup?,
    inflater: LayoutInflater
): ViewGroup {
    val root = LinearLayout(inflater.context).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        orientation = LinearLayout.VERTICAL
    }

    inflater.inflate(layout, parent, false).apply {
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }.also { view ->
        if (hasCustomToolbar() || isHeaderEnabled) {
            appBarLayout = AppBarLayout(inflater.context).apply {
                this@BaseFragment.context?.let { setBackgroundColor(ThemeColor.WhiteColor.resolveColor(it)) }
                id = View.generateViewId()
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            root.addView(appBarLayout)
        }
        if (isHeaderEnabled) {
            headerView = ToolbarHeaderView(inflater.context).apply {
                appBarLayout?.addView(this)
            }
        }
        if (hasCustomToolbar()) {
            tabLayout = StatefulTabLayout(inflater.context).apply {
                appBarLayout?.addView(this)
            }
        }
        root.addView(view)
    }

    return root
}

    /**
     * Default header: a tinted back arrow on the left whose click goes to ClickHandler with this
     * fragment, an empty title and no subtitle. The right button is INVISIBLE rather than GONE, so
     * it keeps its space. Does nothing if headerView is null.
     */
    open fun setupToolbar() {
        headerView?.apply {
            buttonLeft.visibility = View.VISIBLE
            headerTitleTextView.text = null
            headerSubtitleTextView.visibility = View.GONE
            buttonRight.visibility = View.INVISIBLE
            ButtonBinder.bind(
                view = buttonLeft,
                image = R.drawable.common_arrow_back_extended,
                text = null,
                imageTintRes = R.color.primary,
                iconSize = ScreenUtils.dpToPx(22f)
            )
            buttonLeft.apply {
                setOnClickListener(ClickHandler(this@BaseFragment))
            }
        }
    }

    /**
     * Delegates to hideKeyboard on whichever host type the activity is, passing callback through;
     * when the activity is null or neither type, nothing happens and callback is not invoked here.
     */
    fun hideLoading(callback: (() -> Unit)? = null) {
        when (activity) {
            is BaseActivity -> router?.hideKeyboard(callback)
            is MessageActivity -> navigator?.hideKeyboard(callback)
        }
    }

    /**
     * Asks the input method to show the keyboard for the view that currently has focus in the
     * host; with no focused view, or a host of neither type, it does nothing.
     */
    fun showKeyboard() {
        when (activity) {
            is BaseActivity -> {
                val activity = router
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                val inputView = activity?.currentFocus
                if (inputView != null) {
                    imm?.showSoftInput(inputView, 0)
                }
            }

            is MessageActivity -> {
                val activity = navigator
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                val inputView = activity?.currentFocus
                if (inputView != null) {
                    imm?.showSoftInput(inputView, 0)
                }
            }
        }
    }

    /**
     * Rebuilds the header from a TitledButtonPair: leadingButton drives buttonRight and
     * trailingButton drives buttonLeft. A missing button is set GONE and disabled. So a null
     * toolbarState clears the title and hides both buttons, replacing the back arrow from
     * setupToolbar.
     */
    open fun applyHeaderState(toolbarState: ComponentModels.TitledButtonPair?) {
        headerView?.buttonRight?.visibility = View.VISIBLE
        headerView?.headerTitleTextView?.text = toolbarState?.title

        if (toolbarState?.leadingButton != null) {
            headerView?.buttonRight?.apply {
                ButtonBinder.bind(
                    view = this,
                    image = toolbarState.leadingButton.badgeCount,
                    text = toolbarState.leadingButton.label,
                    iconSize = ScreenUtils.dpToPx(22f)
                )
            }
            headerView?.buttonRight?.visibility = View.VISIBLE
            headerView?.buttonRight?.isEnabled = true
        } else {
            headerView?.buttonRight?.visibility = View.GONE
            headerView?.buttonRight?.isEnabled = false
        }

        if (toolbarState?.trailingButton != null) {
            headerView?.buttonLeft?.apply {
                ButtonBinder.bind(
                    view = this,
                    image = toolbarState.trailingButton.badgeCount,
                    text = toolbarState.trailingButton.label,
                    iconSize = ScreenUtils.dpToPx(22f)
                )
            }
            headerView?.buttonLeft?.visibility = View.VISIBLE
            headerView?.buttonLeft?.isEnabled = true
        } else {
            headerView?.buttonLeft?.visibility = View.GONE
            headerView?.buttonLeft?.isEnabled = false
        }

        // Applied last, on top of the binding above; skipped when currentState is null.
        toolbarState?.leadingButton?.currentState?.let { visibility ->
            headerView?.buttonRight?.setState(visibility)
        }
    }

    /**
     * Shows a single OK button with no click handler; returns early when the fragment has no
     * context.
     */
    override fun showAlert(title: String?, message: String?, cancellable: Boolean) {
        val ctx = context ?: return
        val action = DialogAction(
            text = getString(R.string.common_ok),
            style = DialogAction.ButtonStyle.POSITIVE,
            onClick = null
        )
        val builder = BaseDialog.Builder(ctx, this)
        builder.alertBuilder.setTitle(title)
        builder.alertBuilder.setMessage(message)
        builder.setActions(listOf(action))
        builder.alertBuilder.setCancelable(cancellable)
        builder.setType(BaseDialog.DialogType.BOOLEAN)
        val dialog = builder.build()
        // Showing a dialog on an activity that is finishing or destroyed fails, so in that case
        // the built dialog is dropped.
        activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
        }
    }

    /**
     * General form of showAlert: the caller supplies the actions, dialog type and cancellability,
     * with the same context and activity checks.
     */
    override fun showDialog(
        title: String?,
        message: String?,
        actions: List<DialogAction>,
        type: BaseDialog.DialogType,
        cancellable: Boolean
    ) {
        val ctx = context ?: return
        val builder = BaseDialog.Builder(ctx, this)
        builder.alertBuilder.setTitle(title)
        builder.alertBuilder.setMessage(message)
        builder.setActions(actions)
        builder.alertBuilder.setCancelable(cancellable)
        builder.setType(type)
        val dialog = builder.build()
        activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
        }
    }

    override fun showErrorDialog(
        error: BusEvent,
        actions: List<DialogAction>,
        type: BaseDialog.DialogType,
        cancellable: Boolean
    ) {
        val ctx = context ?: return
        val builder = BaseDialog.Builder(ctx, this)
        // The body comes from error.subtitle and the title from error.message.
        builder.setMessage(error.subtitle)
        builder.setTitle(error.message)
        builder.setActions(actions)
        builder.alertBuilder.setCancelable(cancellable)
        builder.setType(type)
        val dialog = builder.build()
        activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
        }
    }

    /**
     * Shown as a BOOLEAN dialog. Its buttons come from the API error's actions when error is an
     * ApiErrorFailure carrying a non-empty list; otherwise there is one OK button. Example: two
     * API actions give two buttons, each routing its own linkUrl when clicked.
     */
    override fun showErrorSnack(error: BusEvent, cancellable: Boolean) {
        val defaultAction = DialogAction(
            text = getString(R.string.common_ok),
            style = DialogAction.ButtonStyle.POSITIVE,
            onClick = null
        )

        // Parse API actions if present in the error
        val apiActions = (error as? ApiErrorFailure)?.error?.actions

        val actions = if (!apiActions.isNullOrEmpty()) {
            apiActions.map { apiAction ->
                DialogAction(
                    text = apiAction.title,
                    style = apiAction.style,
                    onClick = {
                        val deepLinkRouter: DeepLinkRouter = BranchDeepLinkRouter(app.deeplink.DeepLinkRouter())
                        val uri = apiAction.linkUrl?.let { Uri.parse(it) }
                        val activity = router
                        if (uri != null && activity != null && deepLinkRouter.supportsUri(uri.toString())) {
                            // dispatchFrom receives only the activity, so the URI has to be on its
                            // intent before the call.
                            activity.intent.data = uri
                            deepLinkRouter.dispatchFrom(activity)
                        } else if (activity != null && uri != null) {
                            // Links the router does not support relaunch LaunchActivity with the
                            // URI in the branch extra and branch_force_new_session set to true. A
                            // null linkUrl or no BaseActivity host makes the click do nothing
                            // here.
                            val intent = Intent(activity, LaunchActivity::class.java)
                            intent.putExtra("branch", uri.toString())
                            intent.putExtra("branch_force_new_session", true)
                            activity.startActivity(intent)
                        }
                    }
                )
            }
        } else {
            listOf(defaultAction)
        }
        // This check comes after the actions are built; without a context nothing is shown.
        val ctx = context ?: return
        val builder = BaseDialog.Builder(ctx, this)
        builder.setMessage(error.subtitle)
        builder.setTitle(error.message)
        builder.setActions(actions)
        builder.alertBuilder.setCancelable(cancellable)
        builder.setType(BaseDialog.DialogType.BOOLEAN)
        val dialog = builder.build()
        activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
        }
    }

    /** A view of this fragment by id, or null without a view. */
    open fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** A view of this fragment by id; the view must exist. */
    fun <T : View> findViewCached(id: Int): T = requireView().findViewById(id)

    /**
     * INVISIBLE rather than GONE keeps the layout space; this is a no-op until showLoadingOverlay
     * has created these views.
     */
    open fun setLoading(loading: Boolean) {
        progressBar?.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        loadingOverlay?.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Overriding to true makes the inflate helpers add a StatefulTabLayout in the app bar,
     * creating the app bar even when the header is off.
     */
    open fun hasCustomToolbar() : Boolean = false

    /** Forgets the views a fragment looked up by id; called when its view is destroyed. */
    open fun clearViewCache() {}

    /**
     * Adds a full-size white overlay and a sizePx square progress bar to parent, both hidden until
     * setLoading(true). It returns early if either is already in this parent, so repeated calls
     * add nothing. A call with another parent replaces the fields and leaves the earlier views
     * where they were. reference needs an id and must be a child of parent for the constraints to
     * resolve.
     */
    fun showLoadingOverlay(reference: View, parent: ConstraintLayout, sizePx: Int = ScreenUtils.dpToPx(40f)) {
        if (progressBar?.parent == parent || loadingOverlay?.parent == parent) return
        val ctx = context ?: return

        progressBar = ProgressBar(ctx).apply {
            isVisible = false
            animate().alpha(1f).setDuration(200).start()
            id = View.generateViewId()
        }

        loadingOverlay = View(ctx).apply {
            isVisible = false
            id = View.generateViewId()
            context?.let {
                setBackgroundColor(ThemeColor.WhiteColor.resolveColor(it))
            }
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // The overlay is added first so the progress bar is drawn above it.
        parent.addView(loadingOverlay)
        parent.addView(progressBar, ViewGroup.LayoutParams(sizePx, sizePx))

        // Center the progress bar over the reference view
        val constraintSet = ConstraintSet()
        // Cloning copies the existing children's constraints, so applyTo keeps them instead of
        // clearing them.
        constraintSet.clone(parent)
        // Pinning each edge to the same edge of reference pulls equally on both axes, placing the
        // sizePx bar in its middle. !! is needed because a var field cannot be smart-cast.
        constraintSet.connect(progressBar!!.id, ConstraintSet.START, reference.id, ConstraintSet.START)
        constraintSet.connect(progressBar!!.id, ConstraintSet.TOP, reference.id, ConstraintSet.TOP)
        constraintSet.connect(progressBar!!.id, ConstraintSet.END, reference.id, ConstraintSet.END)
        constraintSet.connect(progressBar!!.id, ConstraintSet.BOTTOM, reference.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(parent)
    }

    companion object Companion {
        const val DEFAULT_FLAG = 0x00000000
    }
}
