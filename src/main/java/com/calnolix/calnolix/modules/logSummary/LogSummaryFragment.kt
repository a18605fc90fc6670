/*
 * Shows the log summary as a divided list with tabs and forwards lifecycle events to a
 * LogSummaryViewModel, which acts as the presenter. onViewCreated wires the tab listener and the
 * RecyclerView, then gets the view model and hands it this fragment as delegate. It then observes
 * four LiveData streams from the view model's inner presenter, each with its own
 * LogSummaryObserver, and calls onCreate2 last. onDestroyView detaches the presenter and unhooks
 * the adapter, so the next view creation starts clean.
 */
package com.calnolix.calnolix.modules.logSummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.measurement.ListDividerDecoration
import logsummary2.NutrientRowModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.groupie.ItemAdapter
import kotlinx.android.synthetic.main.log_summary_fragment.*
import logsummary.LogSummaryDelegate
import logsummary.LogSummaryObserver
import logsummary.LogSummaryScreen
import logsummary.LogSummaryTabListener
import logsummary.LogSummaryViewModel

class LogSummaryFragment : BaseFragment(), LogSummaryDelegate {

    override val isHeaderEnabled: Boolean = true
    override fun hasCustomToolbar(): Boolean = true
    override val isFooterEnabled: Boolean
        get() = false
    var presenter: LogSummaryScreen? = null
    /**
     * This adapter lives as long as the fragment, longer than any single view, and is reattached
     * each time the view is created.
     */
    var adapter = ItemAdapter<KotlinExtensionsViewHolder>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.log_summary_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached and then nulled here, and onViewCreated fetches it again.
        presenter?.detachView()
        presenter = null
        // Detaching the long-lived adapter stops it from keeping the destroyed RecyclerView
        // reachable.
        recyclerView.adapter = null
    }

    override fun onPause() {
        // Calls are mirrored: the presenter pauses before the fragment's super call and resumes
        // after it.
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout?.apply {
            // Clearing first stops listeners from piling up when the view is recreated on the same
            // tab layout.
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(LogSummaryTabListener(this@LogSummaryFragment))
        }

        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }
        // The loading overlay shows over the list until content arrives.
        showLoadingOverlay(recyclerView, rootLayout)
        with(recyclerView) {
            isNestedScrollingEnabled = true
            setAdapter(this@LogSummaryFragment.adapter)
            setLayoutManager(LinearLayoutManager(context))
            addItemDecoration(ListDividerDecoration(context, 11))

            (itemAnimator as? SimpleItemAnimator)
                ?.supportsChangeAnimations = false
        }

        // Only NutrientRowModel rows respond to clicks, and they open details for their wrapped
        // item. Other rows are ignored.
        adapter.setOnItemClickListener { item, _ -> (item as? NutrientRowModel)?.let { presenter?.showItemDetails(it.item) } }
        // Scoped to this fragment, so a recreated view gets the same view model instance.
        val model = ViewModelProvider(this).get(LogSummaryViewModel::class.java)
        presenter = model
        presenter?.showDelegate(this)

        presenter?.presenter?.apply {
            // distinctUntilChanged drops a value equal to the previous one. Because these are
            // bound to viewLifecycleOwner, the observers are removed when the view is destroyed.
            // Each observer gets a distinct index from 0 to 3.
            toggleLiveData.distinctUntilChanged()
                .observe(this@LogSummaryFragment.viewLifecycleOwner, LogSummaryObserver(this@LogSummaryFragment, 0))
            headerLiveData.distinctUntilChanged()
                .observe(this@LogSummaryFragment.viewLifecycleOwner, LogSummaryObserver(this@LogSummaryFragment, 1))
            contentLiveData.distinctUntilChanged()
                .observe(this@LogSummaryFragment.viewLifecycleOwner, LogSummaryObserver(this@LogSummaryFragment, 2))
            statusLiveData.distinctUntilChanged()
                .observe(this@LogSummaryFragment.viewLifecycleOwner, LogSummaryObserver(this@LogSummaryFragment, 3))
        }
        // Called last, after the delegate and all four observers are in place.
        presenter?.onCreate2()
    }
}
