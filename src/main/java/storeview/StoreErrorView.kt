/*
 * Error view for the store that inflates store_view_error straight into itself. Because this is
 * passed as the root, inflate attaches the layout and contentView is this view.
 */
package storeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.calnolix.calnolix.R

class StoreErrorView(context: Context) : ConstraintLayout(context) {

    val contentView: View = LayoutInflater.from(getContext()).inflate(R.layout.store_view_error, this)

    fun interface RetryListener {
        fun onRetry()
    }

    companion object {
        const val STATE_NONE = 0
    }
}
