/*
 * Routes each value a LiveData emits into the onboarding fragment, choosing how to handle it by a
 * fixed kind number. Kind 0 toggles loading, kind 1 sets the header, and every other kind rebuilds
 * the list adapter from screen sections. Each handler casts both the fragment and the value
 * unchecked, so a wrong pairing fails at runtime.
 */
package app.onboarding

import androidx.lifecycle.Observer
import app.mvp.ComponentModels
import app.nutrition.screen.ScreenAction
import app.nutrition.screen.ScreenSection
import app.search.grid.SectionGroupItem
import com.calnolix.calnolix.modules.onboarding.OnboardingFragment
import com.xwray.groupie.Section

/**
 * Observes the onboarding fragment's live data; [kind] selects which value is handled.
 */
class OnboardingFragmentObserver(
    private val onboardingFragment: OnboardingFragment?,
    private val kind : Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when(kind) {
            // A null fragment throws here, because the cast to the non-null type fails.
            0 -> with(onboardingFragment as OnboardingFragment) {
                setLoading(t as Boolean)
            }
            1 -> with(onboardingFragment as OnboardingFragment) {
                // A null header value is passed on as it is, whereas kind 0 needs a non-null
                // Boolean.
                applyHeaderState(t as ComponentModels.TitledButtonPair?)
            }
            else -> with(onboardingFragment as OnboardingFragment) {
                // Each section becomes a Section holding one SectionGroupItem per grid action.
                itemAdapter.update((t as List<ScreenSection>).map { section ->
                    Section().apply {
                        update(section.items.map {
                            // This when builds a value, so it compiles only because GRID covers
                            // every ScreenAction case.
                            when(it) {
                                is ScreenAction.GRID -> SectionGroupItem(it, bannerAdapter)
                            }
                        })
                    }
                })
            }
        }
    }
}
