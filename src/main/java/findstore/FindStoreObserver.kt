/*
 * Applies one slot of the find-store screen state to the fragment's views, chosen by observeKind.
 * Data arrives untyped and is cast for each kind, so wiring an observer to LiveData of another
 * type throws ClassCastException when a value arrives.
 */
package findstore

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.graphic.Graphic
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.modules.findStore.FindStoreFragment

class FindStoreObserver(private val fragment: FindStoreFragment, private val observeKind: Int) : Observer<Any> {

    override fun onChanged(data: Any) {
        // Kind 0 updates the header, 1 sets the graphic's title, subtitle and image, 2 sets the
        // shop button label, and any other value sets the skip button label.
        when(observeKind) {

            0 -> fragment.applyHeaderState(data as ComponentModels.TitledButtonPair)

            1 -> (data as Graphic).apply {
                (fragment.findCachedViewById(R.id.graphicTitleTextView) as TextView).text = titleText
                (fragment.findCachedViewById(R.id.graphicSubtitleTextView) as TextView).text = subtitleText
                (fragment.findCachedViewById(R.id.imageView) as ImageView).setImageResource(imageRes)
            }

            2 -> (fragment.findCachedViewById(R.id.shopButton) as BaseButton).setText((data as ComponentModels.ButtonModel).label)

            else -> (fragment.findCachedViewById(R.id.skipButton) as BaseButton).setText((data as ComponentModels.ButtonModel).label)
        }
    }
}
