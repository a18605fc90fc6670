/*
 * Shows one blog post. When the view is created it puts up a loading overlay, makes links in the
 * content text tappable and attaches a ScrollProgressListener. It then gets BlogDetailViewModel,
 * passes it the navigation arguments and observes three of its LiveData streams through
 * BlogDetailObserver instances tagged 0 to 2 before calling onCreate2. Start, pause and resume are
 * forwarded to the presenter, which is detached and dropped along with the view. Views are looked
 * up by id once and kept in viewsById until the view is destroyed or clearViewCache runs.
 */
package com.calnolix.calnolix.modules.blogDetail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import blogDetail.BlogDetailFragmentArgs
import blogDetail.BlogDetailObserver
import blogDetail.BlogDetailUiListener as BlogDetailScreen
import blogDetail.BlogDetailView
import blogDetail.BlogDetailViewModel
import blogDetail.ScrollProgressListener
import androidx.navigation.NavArgsLazy

class BlogDetailFragment : BaseFragment(), BlogDetailScreen {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override val isHeaderEnabled: Boolean = true
    override val isFooterEnabled: Boolean = false

    // Reads the fragment's arguments lazily; fails when the fragment has none
    val argsDelegate = NavArgsLazy<BlogDetailFragmentArgs>(BlogDetailFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Set in onViewCreated and nulled in onDestroyView, so the lifecycle callbacks below do
     * nothing while no view exists.
     */
    var presenter: BlogDetailView? = null

    val viewsById = mutableMapOf<Int, View>()

    /**
     * On a miss it searches the fragment's root view and caches what it finds. A missing view or
     * id returns null without caching, so a later call tries again.
     */
    fun cachedView(id: Int): View? {
        var cached = viewsById[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewsById[id] = cached
        }
        return cached
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scrollView = cachedView(R.id.scrollView) as ScrollView
        val rootView = cachedView(R.id.rootLayout) as ConstraintLayout
        showLoadingOverlay(scrollView, rootView)

        val contentTextView = cachedView(R.id.contentTextView) as TextView
        // Without LinkMovementMethod, link spans in the text are drawn but ignore taps.
        contentTextView.movementMethod = LinkMovementMethod.getInstance()
        (cachedView(R.id.scrollView) as ScrollView).viewTreeObserver.addOnScrollChangedListener(
            ScrollProgressListener(this)
        )
        // The ViewModel is scoped to this fragment, so a recreated view gets the same instance.
        val presenter = ViewModelProvider(this).get(BlogDetailViewModel::class.java)
        this.presenter = presenter
        this.presenter?.setUiListener(this)
        this.presenter?.setViewState(argsDelegate.value)
        this.presenter?.state?.let { viewState ->

            viewState.getBlogState().distinctUntilChanged().observe(viewLifecycleOwner, BlogDetailObserver(this, 0))

            viewState.headerState.distinctUntilChanged().observe(viewLifecycleOwner, BlogDetailObserver(this, 1))

            viewState.blogMarkdownState.distinctUntilChanged().observe(viewLifecycleOwner, BlogDetailObserver(this, 2))
        }
        // Called last, after the listener, the arguments and the observers are in place.
        this.presenter?.onCreate2()
    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.blog_detail_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        viewsById.clear()
    }

    override fun clearViewCache() {
        viewsById.clear()
    }
}
