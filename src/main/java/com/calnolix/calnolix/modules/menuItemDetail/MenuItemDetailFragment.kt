/*
 * Shows one menu item's details as a RecyclerView list with a bottom toolbar attached to the root
 * layout. onViewCreated wires the list, creates the toolbar, attaches this fragment to a ViewModel
 * presenter and passes it the navigation arguments. It then observes the header, sections, toolbar
 * and loading LiveData with observers tagged 0 to 3, and finally calls onCreate2. Toolbar,
 * header-back and counter callbacks are forwarded to presenter methods.
 */
package com.calnolix.calnolix.modules.menuItemDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import menu.detail2.MenuItemDetailToolbar
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.router.MessageActivity
import menudetail.CounterItem
import app.groupie.ExpandableGroup
import app.groupie.ItemAdapter
import menu.detail.MenuItemDetailHeader
import menuitemdetail.MenuItemDetailRowClickListener
import kotlinx.android.synthetic.main.menu_item_detail_fragment.*
import menuitemdetail.MenuItemDetailFragmentArgs
import menuitemdetail.MenuItemDetailObserver
import menuitemdetail.MenuItemDetailPresenter
import menuitemdetail.MenuItemDetailDialogView
import app.mealdetail.rows.QuantityButton
import app.mealdetail.rows.Toolbar
import list.decor.SectionDividerDecoration
import app.groupie.viewholder.KotlinExtensionsViewHolder

class MenuItemDetailFragment : BaseFragment(),
                               MenuItemDetailDialogView,
                               MenuItemDetailHeader.OnBackClickListener,
                               MenuItemDetailToolbar.MenuItemListener,
                               CounterItem.CounterListener {

    companion object {

        const val INITIAL_VALUE: Int = 0
    }

    val adapter = ItemAdapter<KotlinExtensionsViewHolder>()
    /**
     * navArgs reads the fragment's arguments lazily on first access and throws if the fragment has
     * no arguments.
     */
    val args by navArgs<MenuItemDetailFragmentArgs>()
    var presenter: MenuItemDetailPresenter? = null
    var bottomBar: MenuItemDetailToolbar? = null
    /**
     * Assigned only in setupToolbar.
     */
    var loader: ExpandableGroup? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.menu_item_detail_fragment,
                           container,
                           inflater)
    }

    /**
     * Detaches and drops the presenter and detaches the long-lived adapter from the view being
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        recyclerView.adapter = null
    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts from INITIAL_VALUE to clear decorations already on the RecyclerView before the
        // section divider is added.
        for (i in INITIAL_VALUE until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }

        showLoadingOverlay(recyclerView, rootLayout)

        val decoration = SectionDividerDecoration(context)

        recyclerView.run {
            isNestedScrollingEnabled = true

            adapter = this@MenuItemDetailFragment.adapter
            addItemDecoration(decoration)
            layoutManager = LinearLayoutManager(context)

            // Setting the animator to null turns off all item animations, not only change
            // animations.
            itemAnimator = null
        }
        // Without a context, no toolbar is created and bottomBar stays null.
        context?.let {
            val toolbar = MenuItemDetailToolbar(it)
            bottomBar = toolbar
            toolbar.attachTo(rootLayout)
        }
        adapter.setOnItemClickListener(MenuItemDetailRowClickListener(this@MenuItemDetailFragment))
        presenter = ViewModelProvider(this).get(MenuItemDetailPresenter::class.java)
        // The view is attached before setArguments, and both come before the observers and
        // onCreate2, so the presenter has its view and arguments when updates start.
        presenter?.run { attachView(this@MenuItemDetailFragment) }
        presenter?.setArguments(args)

        presenter?.run {
            // If the presenter or its state is null, nothing is observed.
            state?.run {
                header.run {
                    // distinctUntilChanged skips repeated equal values. viewLifecycleOwner removes
                    // each observer when the view is destroyed.
                    distinctUntilChanged().observe(viewLifecycleOwner,
                                                   MenuItemDetailObserver(this@MenuItemDetailFragment, 0))
                }

                sections.run {
                    distinctUntilChanged().observe(viewLifecycleOwner,
                                                   MenuItemDetailObserver(this@MenuItemDetailFragment, 1))
                }

                toolbar.run {
                    distinctUntilChanged().observe(viewLifecycleOwner,
                                                   MenuItemDetailObserver(this@MenuItemDetailFragment, 2))
                }

                isLoading.run {
                    distinctUntilChanged().observe(viewLifecycleOwner,
                                                   MenuItemDetailObserver(this@MenuItemDetailFragment, 3))
                }
            }
        }
        // Always passes null, so saved instance state never reaches the presenter.
        presenter?.onCreate2(null)
    }

    /**
     * Does not call super; it only creates a new ExpandableGroup for loader.
     */
    override fun setupToolbar() {
        loader = ExpandableGroup()
    }

    override val isFooterEnabled: Boolean = false

    override val isHeaderEnabled: Boolean = false

    /**
     * The qualified super call picks BaseFragment's navigator implementation.
     */
    override val navigator: MessageActivity? get() = super<BaseFragment>.navigator

    /**
     * A toolbar menu selection is passed to renderState.
     */
    override fun onMenuItemSelected(menuItem: Toolbar) {
        presenter?.renderState(menuItem)
    }

    /**
     * A back click in the header calls the presenter's showLoading.
     */
    override fun onBackClick() {
        presenter?.showLoading()
    }

    /**
     * A counter quantity button press is passed to showCustomization.
     */
    override fun onAction(button: QuantityButton) {
        presenter?.showCustomization(button)
    }
}
