package onboarding

import android.view.View
import com.calnolix.calnolix.modules.onboarding.OnboardingFragment
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

/**
 * A tap on an onboarding option card picks that path.
 */
class OnboardingCardClickListener(private val fragment: OnboardingFragment) : OnItemClickListener {
    override fun onItemClick(item: Item<*>, view: View) {
        (item as? OnboardingCardItem)?.let { fragment.presenter?.handleAction(it.item) }
    }
}
