/*
 * Builds a list screen with a custom toolbar. On view creation it resets the tab listeners and
 * wires a Groupie GroupAdapter, a LinearLayoutManager and a divider into the RecyclerView. It also
 * styles an empty-state group that starts invisible. It then gets IxsaVioViewModel, registers
 * itself through onAddEntry and observes five distinct-until-changed LiveData streams before
 * calling onCreate2 with the saved state. Row clicks, long clicks, tab selection and the toolbar
 * and empty-state buttons all call back into this fragment through small listener objects. Views
 * are kept by id in viewsById, which is cleared when the view is destroyed or clearViewCache runs.
 */
package com.calnolix.calnolix.modules.ixsaVio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.ixsavio.IxsaVioBaseView
import app.ixsavio.IxsaVioClickListener
import app.ixsavio.IxsaVioObserver
import app.ixsavio.IxsaVioPresenter
import app.ixsavio.IxsaVioRowListener
import ixsaVio.IxsaVioStateObserver
import app.ixsavio.IxsaVioTabListener
import app.ixsavio.IxsaVioViewModel
import app.measurement.ListDividerDecoration
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class IxsaVioFragment : BaseFragment(), IxsaVioBaseView {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun hasCustomToolbar(): Boolean = true

    override val isHeaderEnabled: Boolean = true

    override val isFooterEnabled: Boolean = false

    var layoutManager: LinearLayoutManager? = null

    var itemAdapter: GroupAdapter<GroupieViewHolder>? = null

    var defaultAdapter = GroupAdapter<GroupieViewHolder>()

    var presenter: IxsaVioPresenter? = null
    val viewsById = mutableMapOf<Int, View>()

    fun findCachedView(id: Int): View? {
        var cached = viewsById[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewsById[id] = cached
        }
        return cached
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing first leaves only the listener added next, even when onViewCreated runs again
        // against the same tabLayout.
        tabLayout?.clearOnTabSelectedListeners()
        tabLayout?.addOnTabSelectedListener(IxsaVioTabListener(this))

        itemAdapter = GroupAdapter()
        layoutManager = LinearLayoutManager(context)
        val existingDeco = (findCachedView(R.id.recyclerView) as RecyclerView).itemDecorationCount

        for (i in 0 until existingDeco) {
            (findCachedView(R.id.recyclerView) as RecyclerView).removeItemDecorationAt(i)
        }

        val dividerDecoration = ListDividerDecoration(context, 0)

        (findCachedView(R.id.recyclerView) as RecyclerView).apply {
            isNestedScrollingEnabled = true
            adapter = itemAdapter
            addItemDecoration(dividerDecoration)
            // Qualified because inside apply the bare name would refer to the RecyclerView's own
            // layoutManager property.
            layoutManager = this@IxsaVioFragment.layoutManager
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        itemAdapter?.apply {
            setOnItemClickListener(IxsaVioRowListener(this@IxsaVioFragment))
            setOnItemLongClickListener(IxsaVioRowListener(this@IxsaVioFragment))
        }

        (findCachedView(R.id.emptyStateGroup) as Group).visibility = View.INVISIBLE
        FontStyle.Heading2.applyTo(findCachedView(R.id.emptyStateTitleTextView) as TextView)
        FontStyle.Paragraph.applyTo(findCachedView(R.id.emptyStateSubtitleTextView) as TextView)
        ThemeColor.BlackColor.tintText(findCachedView(R.id.emptyStateTitleTextView) as TextView)
        ThemeColor.GrayColor.tintText(findCachedView(R.id.emptyStateSubtitleTextView) as TextView)
        (findCachedView(R.id.emptyStateButton) as BaseButton).setStyle(BaseButton.ButtonStyle.BASE)
        (findCachedView(R.id.emptyStateButton) as BaseButton).setOnClickListener(
            IxsaVioClickListener(this, 1)
        )

        presenter = ViewModelProvider(this).get(IxsaVioViewModel::class.java)
        // The fragment is handed to the presenter before any state is observed.
        presenter?.onAddEntry(this)

        // When no state is returned, nothing is observed, but onCreate2 still runs.
        presenter?.getWeightState()?.let { viewState ->
            viewState.listState.distinctUntilChanged().observe(viewLifecycleOwner, IxsaVioObserver(this, 0))

            viewState.headerState.distinctUntilChanged().observe(viewLifecycleOwner, IxsaVioObserver(this, 1))

            viewState.bodyState.distinctUntilChanged().observe(viewLifecycleOwner, IxsaVioObserver(this, 2))

            // This stream goes to a shared singleton observer that is not given the fragment.
            viewState.blogState.distinctUntilChanged().observe(viewLifecycleOwner, IxsaVioStateObserver.INSTANCE)

            viewState.blogCompletionState.distinctUntilChanged().observe(viewLifecycleOwner, IxsaVioObserver(this, 3))
        }
        presenter?.onCreate2(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
        // Applied on every start, so the soft keyboard is requested hidden each time the screen
        // comes back to the foreground.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        hideLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.body_measurement_fragment, container, inflater)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The toolbar button uses listener tag 0, and the empty-state button uses tag 1.
        headerView?.buttonRight?.setOnClickListener(
            IxsaVioClickListener(this, 0)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        (findCachedView(R.id.recyclerView) as RecyclerView).adapter = null
        viewsById.clear()
    }

    override fun clearViewCache() {
        viewsById.clear()
    }
}
