/*
 * A callback that asks the fragment's presenter to retry; it does nothing when the presenter is
 * null.
 */
package app.tellelia

import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryFragment

class RetryAction(private val fragment: IxsaVioEntryFragment) : () -> Unit {

    override fun invoke() {
        fragment.presenter?.onRetry() }
}
