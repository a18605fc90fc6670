/*
 * Hosts the landing screen: a ViewPager2 fed by a Groupie adapter plus login and sign-up buttons,
 * driven by a LandingPresenter taken from ViewModelProvider. onViewCreated wires the pager and
 * buttons, attaches this fragment as host, observes four LiveData fields of the presenter's state
 * through LandingObserver instances told apart by an index, and only then calls onCreate2. Pause,
 * resume and start are forwarded to the presenter. onDestroyView detaches the presenter, takes the
 * adapter off the pager and empties the view cache, so nothing from the destroyed layout is kept.
 */
package com.calnolix.calnolix.modules.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.landing.LandingPager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import landing.LandingClickListener
import landing.LandingHost
import landing.LandingObserver
import landing.LandingPageCallback
import landing.LandingPresenter
import landing.LandingView

class LandingFragment : BaseFragment(), LandingHost {
    /**
     * Both header and footer are turned off for this screen.
     */
    override val isHeaderEnabled: Boolean
        get() = false
    override val isFooterEnabled: Boolean
        get() = false

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside the view's
     * lifetime; the lifecycle callbacks reach it through ?. for that reason.
     */
    var presenter: LandingView? = null
    var pagerModel: LandingPager? = null

    /**
     * Created once with the fragment and kept across view recreations; onViewCreated gives it to
     * the pager and onDestroyView takes it off again.
     */
    var pagerAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflateView(R.layout.landing_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null

        (findCachedView(R.id.pager) as ViewPager2).adapter = null

        // Runs last because the pager lookup above still reads the cache; once it is emptied,
        // lookups for a new view search the new layout instead of returning views of the old one.
        clearViewCache()
    }

    override fun onPause() {
        // The presenter pauses before super.onPause, while onResume lets super run first and
        // resumes the presenter after it.
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen from another one tracks it again.
        presenter?.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.pager) as ViewPager2).adapter = pagerAdapter
        (findCachedView(R.id.pager) as ViewPager2).registerOnPageChangeCallback(LandingPageCallback(this))

        (findCachedView(R.id.loginButton) as BaseButton).setOnClickListener(LandingClickListener(this, 0))
        (findCachedView(R.id.signUpButton) as BaseButton).setOnClickListener(LandingClickListener(this, 1))

        // ViewModelProvider scoped to this fragment returns the same presenter across
        // configuration changes, so its state outlives the view.
        val presenter = ViewModelProvider(this).get(LandingPresenter::class.java)
        this.presenter = presenter
        // The host is attached before any observer is registered or onCreate2 runs.
        presenter!!.attachHost(this)
        presenter!!.getState()?.let {
            // distinctUntilChanged drops a value equal to the previous one, so an observer runs
            // only on real changes; viewLifecycleOwner removes the observers when the view is
            // destroyed.
            it.primary.distinctUntilChanged().observe(viewLifecycleOwner, LandingObserver(this, 0))
            it.footer.distinctUntilChanged().observe(viewLifecycleOwner, LandingObserver(this, 1))
            it.tertiary.distinctUntilChanged().observe(viewLifecycleOwner, LandingObserver(this, 2))
            it.secondary.distinctUntilChanged().observe(viewLifecycleOwner, LandingObserver(this, 3))
        }

        presenter!!.onCreate2()
    }

    /**
     * Maps layout ids to views already found; filled by findCachedView and emptied by
     * clearViewCache.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    override fun clearViewCache() {
        viewCache.clear()
    }

    // Looks up a view of the fragment's layout by id and remembers it.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view != null) {
            return view
        }
        // getView() is null before onCreateView returns or after the view is gone; the lookup then
        // gives null and caches nothing.
        view = getView()?.findViewById(id)
        if (view != null) {
            viewCache[id] = view
            return view
        }
        return null
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
