/*
 * Forwards a find-store button click to the fragment's presenter and picks the handler by
 * clickKind.
 */
package findstore

import android.view.View
import com.calnolix.calnolix.modules.findStore.FindStoreFragment

class FindStoreClickListener(private val fragment: FindStoreFragment, private val clickKind: Int) : View.OnClickListener {

        override fun onClick(v: View?) {
            // 0 means shop now, and any other value means look around; a null presenter drops the
            // click.
            when(clickKind) {
                0 -> fragment.presenter?.onShopNowClicked()
                else -> fragment.presenter?.onLookAroundClicked()
            }
        }
    }
