/*
 * Shows a location search screen: a SearchView whose query changes feed a LocationDetailPresenter,
 * a RecyclerView of results, and a small progress bar placed inside the search field.
 * onViewCreated builds fresh adapters, sets up the list, styles the search field, takes the
 * presenter from ViewModelProvider, hands it the query stream and observes five LiveData fields of
 * its state through LocationDetailObserver instances told apart by an index, then calls onCreate2.
 * ItemTextWatcher forwards edits of a row's text field to the presenter. Views are found through a
 * per-fragment cache that onDestroyView empties together with the presenter reference.
 */
package com.calnolix.calnolix.modules.locationDetail

import android.content.pm.ActivityInfo
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.measurement.ListDividerDecoration
import app.search.queryTextChanges
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.actionsheet.ClickHandler
import app.addcard.ui.FragmentClickListener
import app.locationdetail.LocationDetailObserver
import app.locationdetail.LocationDetailPresenter
import app.locationdetail.LocationDetailScreen
import app.locationdetail.LocationEventView
import app.locationdetail.LocationFocusListener
import app.locationdetail.LocationRowClickListener
import app.locationsearch.SearchRow
import app.mvp.ComponentModels
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

/**
 * Location search screen. It is locked to portrait while resumed: onStart and onResume set the
 * lock and onPause releases it.
 */
class LocationDetailFragment : BaseFragment(), LocationEventView {
    /**
     * Set in onViewCreated and cleared in onDestroyView; lifecycle callbacks reach it through ?.
     * because it is null outside the view's lifetime.
     */
    var presenter: LocationDetailScreen? = null

    // The header carries the title and the save button (buttonRight) that onViewCreated wires.
    override val isHeaderEnabled: Boolean
        get() = true

    /**
     * Both adapters are rebuilt in every onViewCreated, so no items of an earlier view carry over.
     */
    var resultsAdapter: GroupAdapter<GroupieViewHolder>? = null
    var suggestionsAdapter: GroupAdapter<GroupieViewHolder>? = null

    var layoutManager: LinearLayoutManager? = null
    /**
     * Created in onViewCreated and dropped in onDestroyView.
     */
    var resultsHolder: Section? = null

    /**
     * Built in code rather than in the layout and inserted into the search plate; it starts
     * invisible.
     */
    var loadingBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflateView(R.layout.location_detail_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        resultsHolder = null

        // Emptied after the presenter is released, so lookups for a later view search the new
        // layout.
        clearViewCache()
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
        // Releases the portrait lock; onResume sets it again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        presenter?.onResume()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to this screen tracks it again.
        presenter?.trackScreen()

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resultsHolder = Section()

        resultsAdapter = GroupAdapter()
        suggestionsAdapter = GroupAdapter()

        layoutManager = LinearLayoutManager(context)

        for (i in 0 until (findCachedView(R.id.recyclerView) as RecyclerView).itemDecorationCount) {
            (findCachedView(R.id.recyclerView) as RecyclerView).removeItemDecorationAt(i)
        }
        val divider = ListDividerDecoration(context, 9)
        (findCachedView(R.id.recyclerView) as RecyclerView).apply {
            isNestedScrollingEnabled = true
            adapter = resultsAdapter
            addItemDecoration(divider)
            // Inside apply a bare layoutManager means the RecyclerView's own property, so the
            // fragment's field is named through this@LocationDetailFragment.
            layoutManager = this@LocationDetailFragment.layoutManager
            setOnTouchListener(FragmentClickListener(this@LocationDetailFragment))
            // With no item animator, changes to the list show without change animations.
            itemAnimator = null
        }

        // Both lists share one listener class, told apart only by the 0 or 1 argument.
        resultsAdapter?.setOnItemClickListener(LocationRowClickListener(this, 0))
        suggestionsAdapter?.setOnItemClickListener(
            LocationRowClickListener(this, 1))

        // A 25dp square, centred by its LinearLayout params.
        loadingBar = ProgressBar(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ScreenUtils.dpToPx(25f),
                ScreenUtils.dpToPx(25f)
            ).apply {
                this.gravity = Gravity.CENTER
            }

            // generateViewId gives an id that cannot clash with ids from the layout resources.
            this.id = View.generateViewId()
        }

        // The progress bar sits inside the search field's plate.
        val searchPlate = (findCachedView(R.id.searchView) as SearchView).findViewById<View>(R.id.search_plate)
        // Index 1 puts the bar right after the plate's first child; if the plate is not a
        // ViewGroup the bar is never added.
        if (searchPlate is ViewGroup) {
            searchPlate.addView(loadingBar, 1)
        }

        // The fade to full alpha is started, but the next line makes the bar INVISIBLE, so it
        // stays hidden until its visibility is changed.
        loadingBar?.animate()?.setDuration(200)?.alpha(1f)?.start()

        loadingBar?.visibility = View.INVISIBLE

        FontStyle.Body2.applyTo(findCachedView(R.id.searchView) as SearchView)
        ThemeColor.BlackColor.tintSearchText(findCachedView(R.id.searchView) as SearchView)


        // The magnifier icon is both hidden and shrunk to zero size.
        val searchMag = (findCachedView(R.id.searchView) as SearchView).findViewById<View>(R.id.search_mag_icon)
        if (searchMag is ImageView) {
            searchMag.visibility = View.GONE
        }
        if (searchMag is ImageView) {
            searchMag.setLayoutParams(LinearLayout.LayoutParams(0, 0))
        }

        (findCachedView(R.id.searchView) as SearchView).isIconified = false
        (findCachedView(R.id.searchView) as SearchView).setOnFocusChangeListener(
            LocationFocusListener(
                this
            )
        )

        // Scoped to this fragment, so the same presenter is returned across configuration changes.
        val presenter = ViewModelProvider(this).get(LocationDetailPresenter::class.java)
        this.presenter = presenter

        // The view is handed to the presenter before the query stream and the observers are set
        // up.
        presenter?.showLocationItem(this)
        presenter?.observeHint((findCachedView(R.id.searchView) as SearchView).queryTextChanges())
        presenter?.state?.let {
            it.header.distinctUntilChanged().observe(viewLifecycleOwner, LocationDetailObserver(this, 0))
            it.contentData.distinctUntilChanged().observe(viewLifecycleOwner, LocationDetailObserver(this, 1))
            it.toggle.distinctUntilChanged().observe(viewLifecycleOwner, LocationDetailObserver(this, 2))
            // Unlike the other four, searchBar is observed without distinctUntilChanged, so a
            // value equal to the previous one still reaches its observer.
            it.searchBar.observe(viewLifecycleOwner, LocationDetailObserver(this, 3))
            it.footer.distinctUntilChanged().observe(viewLifecycleOwner, LocationDetailObserver(this, 4))

        }

        // Called last, once the query stream and all observers are in place.
        presenter?.onCreate2()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The right header button is drawn as a text button and its clicks go to ClickHandler with
        // this fragment.
        headerView?.buttonRight?.setStyle(BaseButton.ButtonStyle.TEXT)
        headerView?.buttonRight?.setOnClickListener(ClickHandler(this))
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

    /**
     * Both onTextChanged and afterTextChanged pass the current text to setFieldValue with this row
     * and field, so one edit reaches the presenter twice; with a null presenter edits go nowhere.
     */
    class ItemTextWatcher(val item: SearchRow, val editText: ComponentModels.TextFieldModel, val presenter: LocationDetailScreen?) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter?.setFieldValue(editText, s?.toString(), item)
        }
        override fun afterTextChanged(editable: Editable?) {
            presenter?.setFieldValue(editText, editable?.toString(), item)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
