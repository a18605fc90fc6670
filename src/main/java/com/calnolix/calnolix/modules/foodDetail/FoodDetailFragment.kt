/*
 * Hosts the food detail screen: it builds a RecyclerView list and a toolbar, hands itself and its
 * navigation arguments to a FoodDetailViewModel used as presenter, and renders what the
 * presenter's state LiveData streams emit. Setup in onViewCreated follows a fixed order: list and
 * adapter, toolbar views, row click handling, then attaching the presenter, passing arguments,
 * observing state and finally onCreate2. User input flows back through the row click listener,
 * onButtonClick and ItemTextWatcher, each calling a presenter method. Views are looked up through
 * a per-view cache that onDestroyView empties, along with the presenter reference.
 */
package com.calnolix.calnolix.modules.foodDetail

import app.groupie.ExpandableGroup
import app.groupie.ItemAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.actionsheet.ClickHandler
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.foodDetail.state.FoodDetailStateModel
import ui.list.SectionDividerDecoration
import app.fooddetail.FoodDetailFragmentArgs
import app.fooddetail.FoodDetailListener
import app.fooddetail.FoodDetailObserver
import app.fooddetail.FoodDetailPresenter
import app.fooddetail.FoodDetailViewModel
import app.form.rows.QuantityRow
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.prefs.ControllerVisibilityListener
import app.mvp.ComponentModels
import androidx.navigation.NavArgsLazy
import app.toolbar.view.ToolbarView
import foodDetail.state.FoodDetailRow
import app.toolbar.BaseToolbarView
import app.toolbar.ToolbarHeaderView as HeaderView
import app.form.rows.ExpansionRow
import app.form.rows.NutrientRow
import app.addcard.ui.FragmentClickListener

class FoodDetailFragment : BaseFragment(), FoodDetailListener, BaseToolbarView.ToolbarListener {

    companion object {
        const val defaultFlags: Int = 0
    }

    /**
     * Parses the arguments bundle into FoodDetailFragmentArgs only when value is first read, in
     * onViewCreated. Missing arguments throw IllegalStateException at that point, not at
     * construction.
     */
    private val viewModelDelegate = NavArgsLazy(FoodDetailFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Non-null only between onViewCreated and onDestroyView. Every use goes through ?. or a null
     * check, so lifecycle calls outside that window reach no presenter.
     */
    var presenter: FoodDetailPresenter? = null
    val sectionAdapter: ItemAdapter<KotlinExtensionsViewHolder> = ItemAdapter()

    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Assigned in onViewCreated before setAdapter, and a fresh adapter is made for each new view.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var groupAdapter: ItemAdapter<KotlinExtensionsViewHolder>
    var sectionHelper: ExpandableGroup? = null
    var popupHelper: ToolbarView? = null
    private val headerEnabled: Boolean = true
    /**
     * Maps view ids to views of the current view hierarchy only, so it must be emptied whenever
     * that hierarchy is destroyed.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override val isFooterEnabled: Boolean get() {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return this.inflateView(R.layout.food_detail_fragment, container, inflater)
    }

    /**
     * The cache is cleared because a recreated view reuses the same ids, and stale entries would
     * otherwise return views of the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.presenter?.detachView()
        presenter = null
        popupHelper = null
        sectionHelper = null
        viewCache.clear()
    }

    /**
     * The presenter is paused before the fragment's own pause and resumed after its own resume.
     */
    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val presenter: FoodDetailPresenter? = presenter
        if (presenter != null) {
            presenter.onResume()
        }

    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var i: Int
        super.onViewCreated(view, savedInstanceState)
        this.sectionHelper = ExpandableGroup()
        this.groupAdapter = ItemAdapter()
        this.linearLayoutManager = LinearLayoutManager(this.getContext())
        val uniInt: Int = (findCachedViewById(R.id.recyclerView) as RecyclerView).itemDecorationCount
        i = 0
        while (i < uniInt) {
            (findCachedViewById(R.id.recyclerView) as RecyclerView).removeItemDecorationAt(i)
            i++
        }
        val recyclerView: RecyclerView = findCachedViewById(R.id.recyclerView) as RecyclerView
        val rootLayout: ConstraintLayout = findCachedViewById(R.id.rootLayout) as ConstraintLayout
        showLoadingOverlay(recyclerView, rootLayout)
        val dividerDecoration: SectionDividerDecoration = SectionDividerDecoration(this.getContext())
        val findViewById: RecyclerView = findCachedViewById(R.id.recyclerView) as RecyclerView
        val recyclerView2: RecyclerView = findViewById
        recyclerView2.setNestedScrollingEnabled(true)
        recyclerView2.setAdapter(groupAdapter)
        recyclerView2.addItemDecoration(dividerDecoration)
        recyclerView2.setLayoutManager(linearLayoutManager)
        recyclerView2.setOnTouchListener(FragmentClickListener(this))
        val animator: RecyclerView.ItemAnimator? = (findCachedViewById(R.id.recyclerView) as RecyclerView).itemAnimator
        val simpleItemAnimator: SimpleItemAnimator? = animator as? SimpleItemAnimator
        if (simpleItemAnimator != null) {
            // Turning off change animations makes item-change notifications rebind rows in place
            // instead of cross-fading old and new views.
            simpleItemAnimator.setSupportsChangeAnimations(false)
        }

        val context: Context? = this.getContext()
        // The popup toolbar is created only while a context is attached; otherwise popupHelper
        // stays null.
        if (context != null) {
            val popupHelper: ToolbarView = ToolbarView(context)
            this.popupHelper = popupHelper
            popupHelper.attachTo(findCachedViewById(R.id.rootLayout) as ConstraintLayout)
        }
        this.setupToolbar()
        // A tapped expansion or nutrient row is selected.
        this.groupAdapter.setOnItemClickListener { row, _ ->
            when (row) {
                is ExpansionRow -> presenter?.removeItem(row.item)
                is NutrientRow -> presenter?.removeItem(row.item)
            }
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so later views of the
        // same fragment and configuration changes get the same instance back.
        val detailViewModel: FoodDetailPresenter = ViewModelProvider(this).get(FoodDetailViewModel::class.java)
        presenter = detailViewModel
        // The presenter gets this fragment as its listener, then the arguments, and only then is
        // its state read. If state is still null, no stream is observed.
        this.presenter?.navigateTo(this)
        val detailViewModel2: FoodDetailPresenter? = this.presenter
        if (detailViewModel2 != null) {
            detailViewModel2.navigateWithArgs(viewModelDelegate.value)
        }

        val detailViewModel3: FoodDetailPresenter? = this.presenter
        if (detailViewModel3 != null) {
            val state: FoodDetailStateModel? = detailViewModel3.state
            if (state != null) {
                // distinctUntilChanged drops a value equal to the previous one. Observing with
                // viewLifecycleOwner ends each subscription at onDestroyView, so every new view
                // subscribes afresh.
                state.sections.distinctUntilChanged().observe(viewLifecycleOwner, FoodDetailObserver(this, 0))
                state.footer.distinctUntilChanged().observe(viewLifecycleOwner, FoodDetailObserver(this, 1))
                state.header.distinctUntilChanged().observe(viewLifecycleOwner, FoodDetailObserver(this, 2))
                state.toolbar.distinctUntilChanged().observe(viewLifecycleOwner, FoodDetailObserver(this, 3))
                state.isLoading.distinctUntilChanged().observe(viewLifecycleOwner, FoodDetailObserver(this, 4))
            }
        }

        // Runs only after all five streams are observed, so their observers are registered before
        // the presenter's creation step.
        this.presenter?.onCreate2(null)
    }

    override fun onButtonClick(toolbar: ComponentModels.ConfigurableItem) {
        // Forwards the tapped configurable toolbar item to the presenter's showServing.
        presenter?.showServing(toolbar)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override val isHeaderEnabled: Boolean get() {
        return headerEnabled
    }

    /**
     * After the base setup, the header's right button gets a ClickHandler. This is skipped when
     * the header or its button is absent.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        val headerView: HeaderView? = this.headerView
        if (headerView != null) {
            val buttonRight: Button? = headerView.buttonRight
            if (buttonRight != null) {
                buttonRight.setOnClickListener(ClickHandler(this))
            }
        }
    }

    // Returns the view with this id under the fragment's root, remembering every hit
    override fun findCachedViewById(id: Int): View? {
        // A miss is not stored, so while getView() is null each call searches again. A hit stays
        // cached until clearViewCache or onDestroyView.
        var view: View? = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Links one row to the presenter it was given at creation, not to the fragment's field, so
     * nulling that field does not affect it. With a null presenter every callback does nothing.
     */
    class ItemTextWatcher(val item: FoodDetailRow, val presenter: FoodDetailPresenter?) : QuantityRow.QuantityChangeListener {

        override fun onQuantityChanged(editText: ComponentModels.TextFieldModel) {
            presenter?.editItem(item)
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // onTextChanged and afterTextChanged both pass the whole current text, so one edit
            // reaches updateItem twice. For example, typing "5" after "12" sends "125" both times;
            // null text is passed on as null.
            presenter?.updateItem(charSequence?.toString(), item)
        }

        /**
         * Intentionally empty: only the text after an edit is forwarded.
         */
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            presenter?.updateItem(editable?.toString(), item)
        }
    }
}
