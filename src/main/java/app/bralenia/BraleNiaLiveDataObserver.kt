/*
 * Applies one BraleNia live data stream to the fragment, and type fixes which payload the stream
 * carries. Each section becomes a Groupie section of pager, grid and course rows. The new sections
 * replace the list's contents. Footer button clicks and pager selections go to the view model.
 */
package app.bralenia

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.fentalin.CourseRowItem
import app.fentalin.GridRowItem
import app.fentalin.PagerRowItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import app.mvp.ComponentModels
import app.nutrition.dashboard.Footer
import app.nutrition.dashboard.PageSection
import app.nutrition.dashboard.ReportState
import app.nutrition.dashboard.ScreenRoute
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.braleNia.BraleNiaFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import weekly.update.BraleNiaHeaderItem

/**
 * type picks the payload: 0 the header, 1 the sections, 2 the footer, 3 the loading flag.
 */
class BraleNiaLiveDataObserver(val fragment: BraleNiaFragment, val type: Int) : Observer<Any?> {
    /**
     * Looked up on each access. ViewModelProvider returns the view model already scoped to the
     * fragment, so clicks reach the same instance the fragment uses.
     */
    private val presenter: BraleNiaPresenterView
        get() = ViewModelProvider(fragment)[BraleNiaViewModel::class.java]

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> fragment.applyHeaderState(value as ComponentModels.TitledButtonPair?)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val sections = value as List<PageSection>
                val groups = sections.map { section ->
                    Section().apply {
                        // A section without a title gets no header item.
                        if (section.title != null) setHeader(BraleNiaHeaderItem(section))
                        // The when has no else branch, so it must stay exhaustive over ScreenRoute
                        // to compile. A new route kind needs a branch here.
                        update(section.items.map { route ->
                            when (route) {
                                is ScreenRoute.PagerRoute -> PagerRowItem(route, fragment.secondaryAdapter, PagerListener(this@BraleNiaLiveDataObserver))
                                is ScreenRoute.GridRoute -> GridRowItem(route, fragment.stateAdapter)
                                is ScreenRoute.CourseRoute -> CourseRowItem(route)
                            }
                        })
                    }
                }
                val recyclerView = fragment.findCachedViewById(R.id.recyclerView) as RecyclerView
                // The update is posted to run later on the main thread. An adapter that is not a
                // GroupAdapter is skipped without error.
                @Suppress("UNCHECKED_CAST")
                recyclerView.post { (recyclerView.adapter as? GroupAdapter<GroupieViewHolder>)?.update(groups) }
            }
            // A null footer hides the button. A footer without a skip label keeps the button's
            // previous text.
            2 -> (fragment.findCachedViewById(R.id.footerButton) as? TextView)?.apply {
                val footer = value as Footer?
                visibility = if (footer == null) View.GONE else View.VISIBLE
                footer?.skipButton?.label?.let { text = it }
                setOnClickListener { presenter.onRetry() }
            }
            else -> fragment.setLoading(value as Boolean? ?: false)
        }
    }

    class PagerListener(private val observer: BraleNiaLiveDataObserver) : PagerRowItem.PagerListener {
        override fun onItemSelected(item: ReportState) = observer.presenter.onItemSelected(item)
    }
}
