/*
 * Bundles several small callbacks in one class. kind is read only by accept, and the companion
 * keeps one shared instance for each kind in use. subscribe emits the current session user wrapped
 * in a holder. The cursor mapper advances one row, and the other overrides do nothing or pass
 * straight through.
 */
package app.checkout

import android.database.Cursor
import app.api.ValueHolder
import com.calnolix.calnolix.RootApp
import io.realm.mongodb.User
import java.util.Collections
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class UserCallbacks(val kind: Int) : Consumer<Any?>, SingleOnSubscribe<Any?>, sh.h_2, ci.n_2.b_2<Any?, Any>,
    gi.a_2.b_2, mi.i_2 {

  override fun f(exception: Exception) {
  }

  // Emits the currently signed-in user, if any.
  override fun subscribe(it: SingleEmitter<Any?>) {
    val user = RootApp.mongoApp.currentUser()
    // A missing user becomes ValueHolder(null), so the Single succeeds with an empty holder
    // instead of failing.
    val holder = if (user == null) ValueHolder<User>(null) else ValueHolder(user, null)
    it.onSuccess(holder)
  }

  override fun c(): Array<mi.g_2> {
    return arrayOf(
      ri.d_2(0, null, null, null, Collections.emptyList(), null)
    )
  }

  // Errors are ignored.
  override fun accept(t1: Any?) {
    when (kind) {
      0 -> t1 as Throwable?

      1 -> t1 as Throwable?

      else -> t1 as Throwable?

    }
  }

  override fun apply(t1: Any?): Any {
    t1 as Cursor
    // Reports whether the cursor moved to another row; it is false past the last row or on an
    // empty cursor.
    return t1.moveToNext()
  }

  override fun b(player: gi.v_2.a_2) {
    player.a()
  }

  companion object INSTANCE {
    val onCompletion = UserCallbacks(5)
    val onCursorNext = UserCallbacks(2)
    val onErrorIgnored = UserCallbacks(0)
    val onNetworkError = UserCallbacks(4)
    val onSessionUser = UserCallbacks(1)
    val onStoreError = UserCallbacks(3)
    val onOtherError = UserCallbacks(8)
  }
}
