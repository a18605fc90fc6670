/*
 * Runs a search screen: it builds a list of results, a search toolbar overlay, a loading spinner
 * inside the search box, a tab bar and a modal action sheet, then hands control to a presenter
 * fetched as a SearchViewModel. The presenter gets the query text stream, the navigation arguments
 * and this fragment as its load view. The fragment then observes the presenter's state streams and
 * routes each one to a SearchObserver tagged by index. Setup in onViewCreated must run in order:
 * the presenter is wired before its state is observed, and onCreate2 comes last. onDestroyView
 * undoes the per-view wiring so the next view can repeat it.
 */
package com.calnolix.calnolix.modules.search

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.base.view.BaseDialog.DialogType
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import meal.creator.ItemSpacingDecoration
import kotlinx.android.synthetic.main.search_fragment.*
import app.mvp.ComponentModels
import app.garmefen.SectionsObserver
import app.screen.ScreenUtils
import app.search2.SearchAdapterObserver
import app.search2.SearchFragmentArgs
import app.search2.SearchFragmentTask
import app.search2.SearchLoadView
import app.search2.SearchObserver
import app.search2.SearchPresenter
import app.search2.SearchRowListener
import app.search2.SearchTabListener
import app.search2.SearchViewModel
import app.search.queryTextChanges
import app.food.list.NamedListItem
import app.food.list.SearchState2
import search.SearchToolbar
import search.ui.EmptyStateItem
import search.ui.MealRowDivider
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor

class SearchFragment : BaseFragment(), SearchLoadView, SearchToolbar.Listener, EmptyStateItem.EmptyStateListener {

    override val isHeaderEnabled: Boolean
        get() = false

    override val isFooterEnabled: Boolean
        get() = false

    /**
     * Lazily reads the fragment's argument bundle into SearchFragmentArgs on first access;
     * onViewCreated passes it to showSortedResults.
     */
    private val viewModelLazy by navArgs<SearchFragmentArgs>()

    lateinit var linearLayoutManager: LinearLayoutManager
    var diffHelper: Section? = null
    var overlayHelper: SearchToolbar? = null
    var progressBar4: ProgressBar? = null

    /**
     * Reset to an empty list in onDestroyView, so a recreated view starts with no rows.
     */
    var items: List<NamedListItem> = listOf()
    /**
     * Created once per fragment instance, not per view, so it survives view recreation and must be
     * detached from the RecyclerView in onDestroyView.
     */
    var adapter = GroupAdapter<GroupieViewHolder>()

    var actionSheet: BaseActionSheet<ComponentModels.ActionSheet> = BaseActionSheet<ComponentModels.ActionSheet>()
        .apply {
            presenter = this@SearchFragment.presenter
            mode = BaseActionSheet.SheetMode.MODAL
        }
    /**
     * Each toolbar configuration change from the overlay is forwarded to the presenter as a search
     * filter request.
     */
    override fun onToolbarChanged(toolbar: ComponentModels.ConfigurableItem) { presenter?.showSearchFilter(toolbar) }

    /**
     * Called by an empty-state row's action and forwarded to the presenter with that row's state.
     */
    override fun onActionClick(item: SearchState2) {
        presenter?.showFoodSection(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.search_fragment, container, inflater)
    }

    companion object {
        const val initialIndex = 0
    }

    /**
     * The adapter is a fragment field and outlives the view. Clearing recyclerView.adapter lets
     * the old view be released. The tab items are dropped with the old tabs, so the new view's
     * tab bar is built again. The presenter is detached and nulled because onViewCreated fetches
     * and rewires it for each new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        recyclerView.adapter = null
        adapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        adapterObserver = null
        diffHelper = null
        overlayHelper = null
        items = listOf()
    }

    /**
     * The presenter is paused before the base class, and the requested orientation is set back to
     * follow the user's setting.
     */
    override fun onPause() {
        presenter?.onPause()
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    /**
     * The posted SearchFragmentTask runs after the messages already queued on the view's handler.
     * If the query box already holds text, all of it is selected so new typing replaces it.
     */
    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        view?.post(SearchFragmentTask(this, 0))
        searchView.findViewById<View>(
            R.id.search_src_text) ?.let { (it as? EditText)  }?.let {
            if (!it.text.isNullOrEmpty()) { it.selectAll() }
        }
    }

    /**
     * Screen tracking is requested on every start, so returning to the screen records it again.
     */
    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
    }

    var presenter: SearchPresenter? = null
    private var adapterObserver: SearchAdapterObserver? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        diffHelper = Section()
        // The adapter outlives the view, so each registration here is paired with the unregister
        // in onDestroyView; otherwise observers tied to old fragment views would pile up on the
        // shared adapter.
        adapterObserver = SearchAdapterObserver(this).also { adapter.registerAdapterDataObserver(it) }
        // Enabling predictive item animations lets the RecyclerView animate rows moving in or out
        // of view when the list changes.
        linearLayoutManager = object : LinearLayoutManager(context) {
            override fun supportsPredictiveItemAnimations(): Boolean = true
        }

        val layoutManager = linearLayoutManager
        val itemDecorationCount = recyclerView.itemDecorationCount

        for (i in 0 until itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }

        val mealRowDivider = MealRowDivider(context)
        val itemSpacingDecoration = ItemSpacingDecoration(1)
        val recyclerView2 = recyclerView
        recyclerView2.isNestedScrollingEnabled = true
        recyclerView2.adapter = adapter
        recyclerView2.addItemDecoration(mealRowDivider)
        recyclerView2.addItemDecoration(itemSpacingDecoration)
        recyclerView2.layoutManager = layoutManager

        this.context?.let {
            overlayHelper = SearchToolbar(it).also { it.attachTo(rootLayout) }
        }
        // A single listener class serves both gestures, with tag 0 for taps and tag 1 for long
        // presses.
        adapter.setOnItemClickListener(SearchRowListener(this, 0))
        adapter.setOnItemLongClickListener(SearchRowListener(this, 1))

        // The spinner is 25dp square and centered, and is inserted at child index 1 of the search
        // plate. It is left invisible here; the 200ms alpha animation only brings its opacity to
        // full, so it shows fully opaque once made visible.
        progressBar4 = ProgressBar(context)
        progressBar4?.layoutParams = LinearLayout.LayoutParams(ScreenUtils.dpToPx(25f), ScreenUtils.dpToPx(25f))?.apply {
            gravity = Gravity.CENTER
        }
        progressBar4?.id = View.generateViewId()
        searchView.findViewById<View>(
            R.id.search_plate) ?.let { it as? ViewGroup  }?.addView(progressBar4,1)
        progressBar4?.animate()?.setDuration(200)?.alpha(1f)?.start()
        progressBar4?.visibility = View.INVISIBLE

        // Drop listeners left from an earlier view before adding this one
        requireView().findViewById<TabLayout>(R.id.tabLayout).clearOnTabSelectedListeners()
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(SearchTabListener(this))

        (router?.findViewById<CoordinatorLayout>(R.id.rootLayout) as? CoordinatorLayout)
            ?.let { root -> router?.let { actionSheet.attach(it, root) } }

        // ViewModelProvider scoped to this fragment returns the same instance for as long as the
        // fragment lives. This is why onDestroyView can null the field and this line fetch it
        // again for the next view.
        presenter = ViewModelProvider(this).get(SearchViewModel::class.java)
        presenter?.setQuery(searchView.queryTextChanges())
        presenter?.setLoadView(this)
        presenter?.showSortedResults(args = viewModelLazy)

        // The mediator merges sections and refreshStyle into one Pair stream, so observer 0 sees
        // both together and, after distinctUntilChanged, only fires when the pair changes. Every
        // stream is observed with viewLifecycleOwner, so the subscriptions end with the view. The
        // actionSheet stream skips distinctUntilChanged, so even an identical repeated value
        // reaches observer 7.
        presenter?.state?.let {
            MediatorLiveData<Pair<Any?, Any?>>().apply {
                addSource(it.sections, SectionsObserver(this, 2))
                addSource(it.refreshStyle, SectionsObserver(this, 3))
                this.distinctUntilChanged().observe(viewLifecycleOwner, SearchObserver(this@SearchFragment, 0))
                it.tabBar.distinctUntilChanged().observe(viewLifecycleOwner, SearchObserver(this@SearchFragment, 1))
                it.header.distinctUntilChanged().observe(viewLifecycleOwner, SearchObserver(this@SearchFragment, 2))
                it.toolbar.distinctUntilChanged().observe(viewLifecycleOwner, SearchObserver(this@SearchFragment, 3))
                it.isLoading.distinctUntilChanged().observe(viewLifecycleOwner, SearchObserver(this@SearchFragment, 4))
                it.searchBar.distinctUntilChanged().observe(viewLifecycleOwner, SearchObserver(this@SearchFragment, 5))
                it.footer.distinctUntilChanged().observe(viewLifecycleOwner, SearchObserver(this@SearchFragment, 6))
                it.actionSheet.observe(viewLifecycleOwner, SearchObserver(this@SearchFragment, 7))
            }
        }

        // Called only after the load view is set and every state stream is observed, so no early
        // emission is missed.
        presenter?.onCreate2()
    }
    /**
     * Styles the search field text and tint, gives the background card a light gray fill and tints
     * both side buttons with the primary color. Setting isIconified to false keeps the search view
     * expanded, so its text field shows at once.
     */
    override fun setupToolbar() {
        FontStyle.Body2.applyTo(searchView)
        ThemeColor.BlackColor.tintSearchText(searchView)
        val backgroundCardView = searchBackgroundView
        backgroundCardView?.let {
            val colorGray50 = ContextCompat.getColor(it.context, R.color.calnolix_extra_light_gray_50pc)
            it.setCardBackgroundColor(colorGray50)
        }

        ThemeColor.PrimaryColor.also {
            it.tintText(leftButton0)
            it.tintText(rightButton1)
            it.tintText(rightButton1)
        }
        searchView.isIconified = false
    }

    /**
     * Selects any existing query text so the next keystroke replaces it, then raises the keyboard
     * for a new attempt.
     */
    override fun retry() {
        searchView.findViewById<View>(
            R.id.search_src_text)?.let {
            (it as? EditText)
        }?.apply { selectAll() }
        showKeyboard()
    }

    /**
     * Builds a two-button confirmation dialog: cancel has no callback, and delete asks the
     * presenter to hide the item's section. The name inserted into the message comes from the
     * item's model. The empty-state and no-results variants pass null, and an order result also
     * gives null when its selected SKU or its delivered meal is missing.
     */
    fun showDeleteConfirmation(item: SearchState2) {
        val cancelAction = DialogAction(getString(R.string.common_cancel), DialogAction.ButtonStyle.NEGATIVE, null)
        val deleteAction =
            DialogAction(getString(R.string.common_delete), DialogAction.ButtonStyle.POSITIVE, {
                presenter?.hideSection(item)
            })
        showDialog(getString(R.string.search_alert_title_confirm_delete),
            getString(R.string.search_alert_message_confirm_delete,
                when (item) {
                    is SearchState2.FOOD_EMPTY_STATE -> null
                    is SearchState2.MEAL_EMPTY_STATE -> null
                    is SearchState2.NO_RESULTS -> null
                    is SearchState2.ORDER_EMPTY_STATE -> null
                    is SearchState2.FOOD -> item.model.foodName
                    is SearchState2.FOOD_ENTRY -> item.model.foodEntryName
                    is SearchState2.FOOD_SEARCH_ENTRY -> item.model.foodEntryName
                    is SearchState2.FOOD_SEARCH_RESULT -> item.model.foodName
                    is SearchState2.MEAL_ENTRY -> item.model.mealName
                    is SearchState2.MEAL_SEARCH_ENTRY -> item.model.mealName
                    is SearchState2.MEAL_SEARCH_RESULT -> item.model.mealName
                    is SearchState2.ORDER_SEARCH_RESULT -> item.model.selectedSku?.deliveredMeal?.mealName
                }), listOf(cancelAction, deleteAction), DialogType.BOOLEAN)
    }
}
