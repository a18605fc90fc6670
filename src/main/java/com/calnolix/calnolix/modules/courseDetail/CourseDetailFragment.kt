/*
 * Displays a course's details as a RecyclerView list under a styled header, with a floating bottom
 * toolbar added to the root layout at runtime. onViewCreated sets up the list and creates the
 * toolbar. It then gets the presenter from ViewModelProvider and hands it this fragment and the
 * navigation arguments. Next it subscribes four observers to the loading, header, sections and
 * toolbar LiveData and calls onCreate2. onDestroyView undoes this by detaching the presenter,
 * unhooking the adapter and removing the toolbar.
 */
package com.calnolix.calnolix.modules.courseDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.coursedetail.CourseDetailChangeObserver
import app.coursedetail.CourseDetailFragmentArgs
import app.coursedetail.CourseDetailPresenter
import app.coursedetail.CourseDetailView as CourseDetailPresenterContract
import app.coursedetail.CourseDetailEvents
import app.groupie.ItemAdapter
import kotlinx.android.synthetic.main.course_detail_fragment.*
import app.measurement.ListDividerDecoration
import app.prefs.ControllerVisibilityListener
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.toolbar.BottomFloatingToolbar
import app.groupie.viewholder.KotlinExtensionsViewHolder

class CourseDetailFragment : BaseFragment(), CourseDetailEvents {

    override val isHeaderEnabled = true

    internal var presenter: CourseDetailPresenterContract? = null
    private var headerView2: BottomFloatingToolbar? = null
    /**
     * This is null until onViewCreated creates the toolbar, which happens only when a context
     * exists, and it is null again after onDestroyView.
     */
    val toolbarView: BottomFloatingToolbar? get() = headerView2

    /**
     * The adapter lives as long as the fragment rather than the view, which is why onDestroyView
     * clears it from the RecyclerView.
     */
    internal var adapter = ItemAdapter<KotlinExtensionsViewHolder>()
    /**
     * Read lazily from the fragment's arguments the first time args is used.
     */
    private val args: CourseDetailFragmentArgs by navArgs()

    /**
     * Returns null when no view exists, either before onCreateView or after the view is destroyed.
     */
    fun findView(id: Int): View? = view?.findViewById(id)

    override val isFooterEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.course_detail_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        recyclerView.adapter = null
        // Removing the toolbar and clearing the reference means the next onViewCreated attaches
        // one fresh toolbar.
        headerView2?.let {
            rootLayout.removeView(it)
        }
        headerView2 = null
    }

    override fun onPause() {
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

        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }
        showLoadingOverlay(recyclerView, containerLayout)
        recyclerView.run {
            isNestedScrollingEnabled = true
            adapter = this@CourseDetailFragment.adapter
            addItemDecoration(ListDividerDecoration(context, 5))
            layoutManager = LinearLayoutManager(context)
        }
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.run { supportsChangeAnimations = false }

        adapter.run {
            setOnItemClickListener(ControllerVisibilityListener(this@CourseDetailFragment))
        }
        context?.let {
            val toolbar = BottomFloatingToolbar(it)
            headerView2 = toolbar
            toolbar.attachTo(rootLayout)
        }
        presenter = ViewModelProvider(this).get(CourseDetailPresenter::class.java)
        // The presenter receives this fragment and the arguments before any observer is registered
        // and before onCreate2 runs.
        presenter?.navigate(this)
        presenter?.showArguments(args)
        presenter?.state?.let {
            it.getLoading().distinctUntilChanged().observe(viewLifecycleOwner, CourseDetailChangeObserver(this, 0))
            it.headerState().distinctUntilChanged().observe(viewLifecycleOwner, CourseDetailChangeObserver(this, 1))
            (it.sections as androidx.lifecycle.LiveData<Any>).distinctUntilChanged().observe(viewLifecycleOwner, CourseDetailChangeObserver(this, 2))
            (it.toolbar as androidx.lifecycle.LiveData<Any>).distinctUntilChanged().observe(viewLifecycleOwner, CourseDetailChangeObserver(this, 3))
        }
        presenter?.onCreate2()
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // Title, subtitle and description get fixed font styles and colours each time the toolbar
        // is set up.
        FontStyle.Heading1.applyTo(courseHeaderTitleTextView)
        FontStyle.Paragraph.applyTo(courseHeaderSubtitleTextView)
        FontStyle.Paragraph.applyTo(courseHeaderDescriptionTextView)

        ThemeColor.BlackColor.tintText(courseHeaderTitleTextView)
        ThemeColor.GrayColor.tintText(courseHeaderSubtitleTextView)
        ThemeColor.GrayColor.tintText(courseHeaderDescriptionTextView)
    }
}
