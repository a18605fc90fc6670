/*
 * Pushes presenter state into the add-card fragment's views, with `type` fixed at construction.
 * Loading rewrites the header's leading button state, progress toggles the progress bar, and
 * sections become groupie Sections. Those Sections are handed to a DispatchRunnable posted on the
 * recycler view. Screen state shows or hides the results list. Each instance serves one LiveData,
 * so one observer per type is needed.
 */
package app.addcard.ui

import android.view.View
import androidx.lifecycle.Observer
import app.dispatch.DispatchRunnable
import app.location.SearchResultItem
import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.addCard.AddCardFragment
import com.calnolix.calnolix.modules.addCard.AddCardPresenter
import com.xwray.groupie.Section

/**
 * Observer for the add-card screen; `type` selects what is observed:
 * 0 = loading, 1 = progress visibility, 2 = search sections, otherwise screen state.
 */
public class AddCardObserver : Observer<Any?> {
  private val fragment: AddCardFragment
  private val type: Int

  public constructor(fragment: AddCardFragment, type: Int) {
    this.fragment = fragment
    this.type = type
  }

  public override fun onChanged(value: Any?) {
    when (this.type) {
      0 -> {
        // The non-null cast throws if the observed value is null.
        val isLoading = value as Boolean
        val buttonState: ComponentModels.ButtonModel.ButtonState =
          if (isLoading) ComponentModels.ButtonModel.ButtonState.LOADING
          else ComponentModels.ButtonModel.ButtonState.STANDARD
        val headerState = this.fragment.headerState
        // copy keeps every other header field; when leadingButton is null it stays null and the
        // state change is dropped.
        this.fragment.headerState = headerState.copy(
          leadingButton = this.fragment.headerState.leadingButton?.copy(currentState = buttonState)
        )
        // Only assigning headerState does not redraw, so the new state must be applied explicitly.
        this.fragment.applyHeaderState(this.fragment.headerState)
        return
      }
      1 -> {
        val isVisible = value as Boolean
        this.fragment.binding.progressBar.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        return
      }
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val sections = value as List<AddCardPresenter.SearchSection>
        // Each SearchSection becomes one Section; both SearchItem kinds are wrapped the same way
        // as SearchResultItem.
        val groups = sections.map { section ->
          val group = Section()
          group.update(section.items.map { item ->
            when (item) {
              is AddCardPresenter.SearchItem.SearchResult,
              is AddCardPresenter.SearchItem.ManualEntry -> SearchResultItem(item)
            }
          })
          group
        }.toMutableList()
        // Posting queues the update on the view's UI-thread message queue rather than running it
        // inside this callback.
        this.fragment.binding.recyclerView.post(DispatchRunnable(this.fragment, groups))
        return
      }
      else -> {
        // A null or any other state leaves the list's visibility unchanged.
        when (value as AddCardPresenter.ScreenState?) {
          AddCardPresenter.ScreenState.ADDING -> {
            this.fragment.binding.recyclerView.setVisibility(View.GONE)
          }
          AddCardPresenter.ScreenState.ENTERING -> {
            this.fragment.binding.recyclerView.setVisibility(View.VISIBLE)
          }
          else -> {}
        }
        return
      }
    }
  }
}
