package mvp

import android.content.Context
import app.mvp.MessageView

/**
 * A MessageView that lives in a lifecycle (a fragment): its host context is the activity that
 * shows its messages.
 */
interface LifecycleMessageView : MessageView {

    val hostContext: Context?

    override fun getContext2(): Context? = hostContext
}
