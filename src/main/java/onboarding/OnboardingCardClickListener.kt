package onboarding

import android.view.View
import com.calnolix.calnolix.modules.onboarding.OnboardingFragment
import gr.h_2
import gr.k_2

/**
 * A tap on an onboarding option card picks that path.
 */
class OnboardingCardClickListener(private val fragment: OnboardingFragment) : k_2 {
    override fun g(item: h_2<*>, view: View) {
        (item as? OnboardingCardItem)?.let { fragment.presenter?.handleAction(it.item) }
    }
}
