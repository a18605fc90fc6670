/*
 * Pushes observed landing values into the views of a LandingFragment, with one observer instance
 * per value stream, chosen by kind. onChanged casts each value to the type that kind expects, so a
 * value of another type throws ClassCastException. Every update finds its view through
 * requireView, so values must arrive only while the fragment has a view. Pager items are also
 * stored on the fragment as pagerModel, which the page callback reads to report the settled page.
 */
package landing

import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.landing.LandingPager
import app.landing.PageItem
import app.landing2.LandingFeatureItem
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.landing.LandingFragment

// kind selects the observed value: 0 logo, 1 pager items, 2 login button, otherwise sign-up button.
class LandingObserver(
    private val fragment: LandingFragment,
    private val kind: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> setLogoResource(value as Int)
            1 -> bindItems(value as LandingPager)
            2 -> updateLoginButton(value as ComponentModels.ButtonModel)
            else -> updateSignUpButton(value as ComponentModels.ButtonModel)
        }
    }

    private fun bindItems(pager: LandingPager) {
        with(fragment) {
            pagerModel = pager
            // Each item maps to one LandingFeatureItem in the same order, so pager.index still
            // points at the matching adapter position.
            val items = pager.items.map { pageItem ->
                when (pageItem) {
                    is PageItem.FeatureItem -> LandingFeatureItem(pageItem)
                }
            }
            val pagerView = requireView().findViewById<ViewPager2>(R.id.pager)
            // The adapter update runs before setCurrentItem inside the posted block, so the index
            // is applied to the new items; false skips the scroll animation.
            pagerView.post {
                pagerAdapter.update(items)
                pagerView.setCurrentItem(pager.index, false)
            }
        }
    }

    private fun setLogoResource(imageResource: Int) {
        fragment.requireView().findViewById<ImageView>(R.id.logoImageView)
            .setImageResource(imageResource)
    }

    private fun updateLoginButton(buttonModel: ComponentModels.ButtonModel) {
        fragment.requireView().findViewById<BaseButton>(R.id.loginButton).text = buttonModel.label
    }

    private fun updateSignUpButton(buttonModel: ComponentModels.ButtonModel) {
        fragment.requireView().findViewById<BaseButton>(R.id.signUpButton).text =
            buttonModel.label
    }
}
