/*
 * Runs a list screen whose RecyclerView is driven by a fragment-scoped CardListViewModel.
 * onCreateView inflates the data binding. onViewCreated wires the adapter, decorations, row
 * listeners and three LiveData observers, and only then calls presenter.onCreate2. The presenter
 * links itself back to this fragment on first access, and the lifecycle callbacks forward pause,
 * resume, start and view teardown to it.
 */
package com.calnolix.calnolix.modules.cardList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.actionsheet.ClickHandler
import app.cardlist.CardListItemDecoration
import app.cardlist.CardListObserver
import app.cardlist.CardListRowListener
import app.cardlist.CardListSwipeCallback
import app.cardlist.CardListViewModel
import app.databinding.RecyclerListBinding
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import kotlinx.android.synthetic.main.card_list_fragment.recyclerView

class CardListFragment : BaseFragment() {

    companion object {
        const val initialValue = 0
    }

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException; it
     * is not cleared in onDestroyView.
     */
    lateinit var binding: RecyclerListBinding

    override val isFooterEnabled: Boolean
        get() = false
    override val isHeaderEnabled: Boolean = true

    /**
     * Resolved on first access from a ViewModelProvider scoped to this fragment, so the ViewModel
     * survives configuration changes, while each new fragment instance re-points its fragment
     * field at itself on that first access.
     */
    val presenter by lazy {
        ViewModelProvider(this).get(CardListViewModel::class.java)
            .apply { fragment = this@CardListFragment }
    }
    /**
     * Assigned in onViewCreated just before applyHeaderState reads it.
     */
    internal lateinit var headerState: ComponentModels.TitledButtonPair

    override fun setupToolbar() {
        super.setupToolbar()
        // Safe call: when there is no header view, no click handler is attached.
        headerView?.buttonRight?.setOnClickListener(ClickHandler(this))
    }
    /********************************************** Lifecycle **********************************************/

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // inflateBinding returns the binding and its root view, destructured here; the binding is
        // kept for onViewCreated and onDestroyView.
        val (dataBinding, view) = inflateBinding<RecyclerListBinding>(
                R.layout.card_list_fragment, container, inflater
        )
        binding = dataBinding
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        // Detaching drops the RecyclerView's reference to the adapter, which is a fragment field
        // and is attached again to the new RecyclerView in the next onViewCreated.
        binding.recyclerView.adapter = null
    }

    override fun onPause() {
        // The presenter hears of the pause before the fragment leaves the resumed state, while
        // onResume notifies it only after super has resumed.
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        presenter.trackScreen()
    }

    /********************************************** View Management **********************************************/

    internal val adapter = ItemAdapter<KotlinExtensionsViewHolder>()

    override fun onViewCreated(
            view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        headerState = ComponentModels.TitledButtonPair(
                title = getString(R.string.card_list_header_title_payment_options),
                leadingButton = ComponentModels.ButtonModel(label = getString(R.string.common_save).toUpperCase()),
                trailingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended)
        )

        // Set LoadingOverlay
        binding.run { showLoadingOverlay(recyclerView, rootLayout) }

        // Init Utils
        val swipeToDeleteCallback = CardListSwipeCallback(this@CardListFragment, requireContext())
        val itemDecoration = CardListItemDecoration()

        // Setup RecyclerView
        with(binding.recyclerView) {
            isNestedScrollingEnabled = true
            // Qualified because inside with(recyclerView) a bare adapter names the RecyclerView's
            // own property.
            adapter = this@CardListFragment.adapter
            // Decorations draw in the order added, so the swipe callback draws beneath
            // CardListItemDecoration.
            addItemDecoration(swipeToDeleteCallback)
            addItemDecoration(itemDecoration)
            // Change animations are then turned off when the animator is a SimpleItemAnimator, so
            // updated rows rebind in place without a cross-fade; any other animator is left as is.
            layoutManager = LinearLayoutManager(context)
            (this@CardListFragment.recyclerView.itemAnimator as? SimpleItemAnimator)
                .apply { this?.supportsChangeAnimations = false }
        }

        // Setup row clicker
        adapter.run {
            // Both gestures share CardListRowListener, told apart only by the second argument: 0
            // for click, 1 for long click.
            setOnItemClickListener(CardListRowListener(this@CardListFragment, 0))
            setOnItemLongClickListener(CardListRowListener(this@CardListFragment, 1))
        }
        // Set initial state
        with(presenter) {
            // distinctUntilChanged skips values equal to the previous one, and viewLifecycleOwner
            // removes these observers when the view is destroyed, so a recreated view never stacks
            // duplicates.
            loading.distinctUntilChanged().observe(viewLifecycleOwner, CardListObserver(this@CardListFragment, 0))
            empty.distinctUntilChanged().observe(viewLifecycleOwner, CardListObserver(this@CardListFragment, 1))
            sections.distinctUntilChanged().observe(viewLifecycleOwner, CardListObserver(this@CardListFragment, 2))
        }
        // The header is applied after the observers exist, and onCreate2 runs last, once every
        // observer and the header are in place.
        this@CardListFragment.applyHeaderState(headerState)
        presenter.onCreate2()
    }
}
