/*
 * Shows upgrade options in a RecyclerView and lays an UpgradeToolbar over the root layout.
 * onViewCreated wires the list, builds that overlay, fetches the view model as presenter, hands it
 * this fragment and the navigation arguments, then observes five LiveData streams of its content.
 * Row clicks and each stream go to helpers built with this fragment, each stream with its own
 * integer from 0 to 4. Lifecycle callbacks are forwarded to the presenter, which is detached and
 * dropped when the view is destroyed.
 */
package com.calnolix.calnolix.modules.upgrade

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
import app.mealdetail.cards.SpacingDecoration
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import androidx.navigation.NavArgsLazy
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import app.upgrade.UpgradeRowClickListener
import toolbar.UpgradeToolbar
import app.upgrade.UpgradeFragmentArgs
import app.upgrade.UpgradeObserver
import app.upgrade.UpgradeOptionsView
import app.upgrade.UpgradePresenter
import app.upgrade.UpgradeViewModel

class UpgradeFragment : BaseFragment(), UpgradeOptionsView {
    internal var presenter: UpgradePresenter? = null
    /**
     * Assigned only in onViewCreated, and only when context is non-null; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var paywallOverlay: UpgradeToolbar
    internal var adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(context)
    internal var disposables = Section()

    // Navigation arguments, read lazily from the fragment's bundle
    private val args by NavArgsLazy(UpgradeFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    companion object {
        @JvmField
        val initialFlag = 0
    }


    override val isFooterEnabled: Boolean
        get() = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateView(R.layout.upgrade_fragment, container, inflater)
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The ViewModel survives the view, so it is detached and released here and fetched again
        // on the next onViewCreated.
        presenter?.detachView()
        presenter = null
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        hideLoading()
        presenter?.onResume()
    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        for (i in (0 until requireView().findViewById<RecyclerView>(R.id.recyclerView).itemDecorationCount)) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).removeItemDecorationAt(i)
        }

        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val mRootLayout = requireView().findViewById<ConstraintLayout>(R.id.rootLayout)
        showLoadingOverlay(mRecyclerView, mRootLayout)


        val itemDecoration = SpacingDecoration(1)
        // Replaced on each view creation, since a LayoutManager can belong to only one
        // RecyclerView at a time.
        layoutManager = LinearLayoutManager(context)

        // Change animations are disabled just below, so item updates rebind rows in place without
        // a cross-fade.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = true
            adapter = this@UpgradeFragment.adapter
            addItemDecoration(itemDecoration)
            this.layoutManager = this@UpgradeFragment.layoutManager
        }
        (requireView().findViewById<RecyclerView>(R.id.recyclerView)
            ?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        adapter.setOnItemClickListener(UpgradeRowClickListener(this))

        // The overlay is attached to the root layout rather than to the list, and it is built anew
        // on every view creation.
        context?.also {
            paywallOverlay = UpgradeToolbar(it)
            paywallOverlay.attachTo(requireView().findViewById<ConstraintLayout>(R.id.rootLayout))
        }

        // Same ViewModel instance for this fragment's lifetime. Here the presenter gets the view
        // before the arguments, the reverse of the order in BraleNiaFragment.
        presenter = ViewModelProvider(this).get(UpgradeViewModel::class.java)

        presenter?.showOptions(this)

        presenter?.openUpgrade(args)


        // A null content skips all five observers. Each observer is tied to viewLifecycleOwner and
        // only fires on values that differ from the previous one.
        presenter?.content?.apply {
            header.distinctUntilChanged().observe(this@UpgradeFragment.viewLifecycleOwner, UpgradeObserver(this@UpgradeFragment,
                initialFlag
            ))
            sections.distinctUntilChanged().observe(this@UpgradeFragment.viewLifecycleOwner, UpgradeObserver(this@UpgradeFragment,
                1
            ))
            weight.distinctUntilChanged().observe(this@UpgradeFragment.viewLifecycleOwner, UpgradeObserver(this@UpgradeFragment,
                2
            ))
            toolbar.distinctUntilChanged().observe(this@UpgradeFragment.viewLifecycleOwner, UpgradeObserver(this@UpgradeFragment,
                3
            ))
            logDate.distinctUntilChanged().observe(this@UpgradeFragment.viewLifecycleOwner, UpgradeObserver(this@UpgradeFragment,
                4
            ))
        }

        // Called only after the observers are registered.
        presenter?.onCreate2()
    }


}
