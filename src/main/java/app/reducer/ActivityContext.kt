package app.reducer

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activity base: the activity is itself the context that its views and presenters use.
 */
abstract class ActivityContext : AppCompatActivity() {

    open val context: Context get() = this

    fun getContext2(): Context? = context
}
