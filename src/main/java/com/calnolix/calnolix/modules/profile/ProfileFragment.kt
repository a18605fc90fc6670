/*
 * Runs a scrolling list screen. onViewCreated builds a RecyclerView with an ItemAdapter, a divider
 * decoration and a vertical LinearLayoutManager. It then gets a ProfilePresenter from
 * ViewModelProvider and subscribes three observers to its selections for the lifetime of the view.
 * The later lifecycle callbacks pass pause, resume and start on to the presenter. onDestroyView
 * detaches the presenter and empties the view cache, which findCachedView fills lazily from the
 * current view hierarchy.
 */
package com.calnolix.calnolix.modules.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.actionsheet.ClickHandler
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.measurement.ListDividerDecoration
import app.groupie.ItemAdapter
import app.prefs.ControllerVisibilityListener
import app.profile.ProfileFragmentActions
import app.profile.ProfileItemListener
import app.profile.ProfileObserver
import app.profile.ProfilePresenter
import app.groupie.viewholder.KotlinExtensionsViewHolder

class ProfileFragment : BaseFragment(), ProfileItemListener {

    val showsToolbar = true

    val keepsState = true

    var presenter: ProfileFragmentActions? = null

    var adapter: ItemAdapter<KotlinExtensionsViewHolder>? = null

    /**
     * Both header and footer flags come from constant fields, so both overrides always report
     * true.
     */
    override val isFooterEnabled: Boolean
        get() = showsToolbar

    override val isHeaderEnabled: Boolean
        get() = keepsState

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View? {
        return inflateView(
            layout = R.layout.profile_fragment,
            parent = group,
            inflater = inflater,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the presenter after detaching turns every later presenter?. call in this
        // fragment into a no-op until a new view is created.
        presenter?.detachView()
        presenter = null
        (findCachedView(R.id.recyclerView) as RecyclerView).adapter = null
        // The RecyclerView lookup above still reads from the cache, so the cache is cleared only
        // afterwards; a stale cache would hand back views from the destroyed hierarchy.
        clearViewCache()
    }

    override fun onPause() {
        // The presenter is told about the pause before super.onPause, while onResume and onStart
        // notify it after their super calls.
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        // Removes the loading overlay that onViewCreated put over the list.
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
        // Keeps the soft keyboard hidden whenever the screen starts.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        adapter = ItemAdapter()
        val layoutManager = LinearLayoutManager(context)

        val itemDecorationCount = (findCachedView(R.id.recyclerView) as RecyclerView).itemDecorationCount
        for (i in 0 until itemDecorationCount) {
            (findCachedView(R.id.recyclerView) as RecyclerView).removeItemDecorationAt(i)
        }

        // Shows a loading overlay on the list inside the root layout until onResume hides it.
        showLoadingOverlay((findCachedView(R.id.recyclerView) as RecyclerView), (findCachedView(R.id.rootLayout) as ConstraintLayout))
        val itemDecoration =  ListDividerDecoration(context, 17)

        (findCachedView(R.id.recyclerView) as RecyclerView).isNestedScrollingEnabled = true
        (findCachedView(R.id.recyclerView) as RecyclerView).adapter = adapter
        (findCachedView(R.id.recyclerView) as RecyclerView).addItemDecoration(itemDecoration)
        (findCachedView(R.id.recyclerView) as RecyclerView).layoutManager = layoutManager

        (findCachedView(R.id.recyclerView) as RecyclerView).itemAnimator?.run {
            (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        adapter?.setOnItemClickListener(ControllerVisibilityListener(this))

        // ViewModelProvider(this) scopes the presenter to the fragment, so the same instance is
        // returned when the view is recreated while the fragment lives.
        presenter = ViewModelProvider(this).get(ProfilePresenter::class.java)
        // The fragment is passed to the presenter before the observers are attached and before
        // onCreate2 runs.
        presenter?.onEvent(this)

        // distinctUntilChanged delivers a value only when it differs from the previous one, so
        // repeated equal selections do not reach the observers.
        presenter?.presenter?.run {
            // Each of the three selections gets its own observer, tagged 0, 1 and 2, with the
            // fragment's view lifecycle as the lifecycle owner.
            selectPrimary().distinctUntilChanged().observe(this@ProfileFragment.viewLifecycleOwner, ProfileObserver(this@ProfileFragment, 0))
            selectSecondary().distinctUntilChanged().observe(this@ProfileFragment.viewLifecycleOwner, ProfileObserver(this@ProfileFragment, 1))
            selectTertiary().distinctUntilChanged().observe(this@ProfileFragment.viewLifecycleOwner, ProfileObserver(this@ProfileFragment, 2))
        }
        // Called last, once all three observers are in place.
        presenter?.onCreate2()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The header's right button gets its click handler each time the toolbar is set up.
        headerView?.buttonRight?.setOnClickListener(ClickHandler(this@ProfileFragment))
    }

    companion object {

        const val NO_VALUE = 0
    }
    val viewCache32: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache32.clear()
    }

    /**
     * Returns the cached view or looks it up through getView(). The result is null when there is
     * no view or the id is missing, and null results are not cached, so a later call tries the
     * lookup again.
     */
    fun findCachedView(i: Int): View? {
        var view: View? = viewCache32.get(i)
        if (view == null) {
            val view2 = getView();
            view = if (view2 != null) {
                view2.findViewById(i)
            } else {
                null
            }
            if (view != null) {
                viewCache32.put(i, view)
            }
        }
        return view
    }

}
