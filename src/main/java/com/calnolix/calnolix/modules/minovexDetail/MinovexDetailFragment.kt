/*
 * Hosts the detail screen: it inflates the layout, attaches a toolbar helper to the root layout,
 * shows a loading overlay and hands its navigation arguments to a presenter obtained from
 * ViewModelProvider. The presenter gets this fragment as its listener and receives the pause,
 * resume and start callbacks. Those calls only reach a presenter after onViewCreated has set it
 * up. Before then, and after onDestroyView, the nullable fields turn them into no-ops.
 */
package com.calnolix.calnolix.modules.minovexDetail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment

import app.actionsheet.DispatchRunnable
import app.minovex.MinovexToolbar
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor

import com.xwray.groupie.GroupieViewHolder
import app.groupie.ItemAdapter

import app.minovex.detail.ContentView
import app.minovex.detail.MinovexDetailFragmentArgs
import app.minovex.detail.MinovexDetailPresenter
import app.minovex.detail.MinovexPresenter
import app.minovex.detail.RichTextAdapter

import kotlinx.android.synthetic.main.minovex_detail_fragment.*

class MinovexDetailFragment : BaseFragment(),
    ContentView {

    internal var presenter: MinovexPresenter? = null
    internal var adapter: RichTextAdapter? = null
    private val groupAdapter = ItemAdapter<GroupieViewHolder>()
    override val isHeaderEnabled = true
    override val isFooterEnabled = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal var contentLayoutHelper: MinovexToolbar? = null
    private val argsLazy by navArgs<MinovexDetailFragmentArgs>()

    fun getCachedView(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.minovex_detail_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached and dropped because it lives in the fragment's
        // ViewModelProvider and can outlive this view; otherwise it could call back into destroyed
        // views.
        presenter?.detachView()
        presenter = null
        contentLayoutHelper?.removeView(rootLayout)
        contentLayoutHelper = null
        adapter = null
        // Setting the layout manager to null detaches it from the RecyclerView before the view
        // hierarchy is discarded.
        recyclerView.layoutManager = null
    }

    override fun onPause() {
        // The presenter pauses before the superclass, while the fragment still counts as resumed;
        // onResume mirrors this by resuming it only after super.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empty RequestOptions reset the default options on this fragment's Glide request manager.
        Glide.with(this).applyDefaultRequestOptions(RequestOptions())

        context?.let {
            val helper = MinovexToolbar(it)
            contentLayoutHelper = helper
            helper.attachTo(rootLayout)
        }

        // The overlay goes up before the presenter exists, so it is already showing when loading
        // starts.
        showLoadingOverlay(scrollView, rootLayout)

        // LinkMovementMethod makes link spans in the text respond to taps.
        contentTextView.movementMethod = LinkMovementMethod.getInstance()

        // setListener runs inside also, so the listener is in place before the arguments and
        // onCreate2 reach the presenter.
        presenter = ViewModelProvider(this).get(MinovexDetailPresenter::class.java).also {
            it.setListener(this)
        }

        // Arguments must arrive after the listener is set and before onCreate2, so creation works
        // with this screen's arguments.
        presenter?.addObserver(argsLazy)

        // Posting defers DispatchRunnable until the RecyclerView's message queue runs it, after
        // this method has returned.
        recyclerView.post(DispatchRunnable(this))

        presenter?.onCreate2()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        FontStyle.Heading1.applyTo(headerMinovexTitleTextView)
        ThemeColor.BlackColor.tintText(headerMinovexTitleTextView)
    }
}
