/*
 * Shows a list screen backed by a view model. onViewCreated wires a RecyclerView to a Groupie
 * adapter, fetches the view model as presenter, passes it the navigation arguments and this
 * fragment, then observes four LiveData streams of its state. Lifecycle callbacks are forwarded to
 * the presenter. Row clicks and each stream go to helpers built from this fragment and an integer,
 * and the integer is all that tells those helpers apart.
 */
package com.calnolix.calnolix.modules.braleNia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import androidx.navigation.NavArgsLazy
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import app.login.rows.ItemSpacingDecoration
import app.ui.views.ActionRunnable
import app.bralenia.BraleNiaFragmentArgs
import app.bralenia.BraleNiaLiveDataObserver
import app.bralenia.BraleNiaPresenterView
import app.bralenia.BraleNiaRowClickListener
import bralenia.BraleNiaView
import app.bralenia.BraleNiaViewModel

class BraleNiaFragment : BaseFragment(), BraleNiaView {
    private var presenter: BraleNiaPresenterView? = null
    private var adapter: GroupAdapter<GroupieViewHolder>? = null
    private var layoutManager: LinearLayoutManager? = null
    var secondaryAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    /**
     * Created with the fragment. Its click helper gets index 1, while the main adapter's gets 0.
     */
    var stateAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private var disposables = Section()


    // Navigation arguments, read lazily from the fragment's bundle
    private val args by NavArgsLazy(BraleNiaFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    override val isHeaderEnabled: Boolean = true

    companion object {
        /**
         * Index for the header observer; the other streams use 1 to 3.
         */
        @JvmField
        val initialFlag = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateView(R.layout.weekly_update_fragment, container, inflater)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ViewModel outlives the view, so it is detached and released here. onViewCreated
        // fetches the same instance again from the fragment's ViewModelStore.
        presenter?.detachView()
        presenter = null
    }

    override fun onPause() {
        // The presenter is paused before the base class runs and resumed after it.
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

    override val isFooterEnabled: Boolean
        get() = false

    override fun setupToolbar() {
        super.setupToolbar()
        // post runs the runnable later from the app bar's message queue, not inside setupToolbar;
        // a null appBarLayout skips it.
        appBarLayout?.post(ActionRunnable(this))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stateAdapter.setOnItemClickListener(BraleNiaRowClickListener(this, 1))
        adapter = GroupAdapter()
        // A new one is made for each view, since a LayoutManager can be attached to only one
        // RecyclerView.
        layoutManager = LinearLayoutManager(context)


        for (i in (0 until requireView().findViewById<RecyclerView>(R.id.recyclerView).itemDecorationCount)) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).removeItemDecorationAt(i)
        }

        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val mRootLayout = requireView().findViewById<ConstraintLayout>(R.id.rootLayout)
        showLoadingOverlay(mRecyclerView, mRootLayout)

        val itemDecoration = ItemSpacingDecoration(2)

        // After this wiring, change animations are turned off so item updates rebind rows in place
        // without a cross-fade.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = true
            adapter = this@BraleNiaFragment.adapter
            addItemDecoration(itemDecoration)
            this.layoutManager = this@BraleNiaFragment.layoutManager
        }
        (requireView().findViewById<RecyclerView>(R.id.recyclerView)
            ?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false



        // Must follow the GroupAdapter() assignment above: on a null adapter the safe call would drop the
        // listener silently.
        adapter?.setOnItemClickListener(BraleNiaRowClickListener(this, 0))

        presenter = ViewModelProvider(this)[BraleNiaViewModel::class.java]


        // args is first read here, so missing arguments throw at this point.
        presenter?.openBraleNia(args)
        presenter?.showOverview(this)

        // A null state observes nothing. distinctUntilChanged drops values equal to the previous
        // one, and viewLifecycleOwner removes the observers along with the view, so recreating the
        // view does not stack duplicates.
        presenter?.getState()?.apply {
            header.distinctUntilChanged().observe(
                viewLifecycleOwner, BraleNiaLiveDataObserver(
                    this@BraleNiaFragment,
                    initialFlag
                )
            )
            sections.distinctUntilChanged().observe(
                viewLifecycleOwner, BraleNiaLiveDataObserver(
                    this@BraleNiaFragment,
                    1
                )
            )
            footer.distinctUntilChanged().observe(
                viewLifecycleOwner, BraleNiaLiveDataObserver(
                    this@BraleNiaFragment,
                    2
                )
            )
            isLoading.distinctUntilChanged().observe(
                viewLifecycleOwner, BraleNiaLiveDataObserver(
                    this@BraleNiaFragment,
                    3
                )
            )
        }

        // Runs after all observers exist and gets the saved bundle, which is null on a first
        // creation.
        presenter?.onCreate2(savedInstanceState)
    }


}
