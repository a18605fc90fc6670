package landing

import android.view.View
import com.calnolix.calnolix.modules.landing.LandingFragment

// kind 0 handles the login button, any other value the sign-up button.
class LandingClickListener(
    private val fragment: LandingFragment,
    private val kind: Int
) : View.OnClickListener {

    /**
     * If the presenter is null, the click is dropped and nothing navigates.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.presenter?.onLoginClicked()
            else -> fragment.presenter?.onSignUpClicked()
        }
    }
}
