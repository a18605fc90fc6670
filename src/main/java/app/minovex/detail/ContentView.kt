package app.minovex.detail

import androidx.fragment.app.FragmentActivity
import app.mvp.MessageView

/**
 * MessageView's members, plus the activity that task links open from (null when detached).
 */
interface ContentView : MessageView {
    fun getActivity(): FragmentActivity?
}
