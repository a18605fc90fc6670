/*
 * One class implements several callback interfaces, and kind steers behaviour only inside accept;
 * the companion holds one shared instance for each kind in use. accept turns an incoming location
 * into an emission on the location-results subject. The Cursor mapper builds one object per row.
 * The rich-node check picks out image embeds, and the remaining overrides return fixed values.
 */
package app.checkout

import android.database.Cursor
import android.util.Base64
import app.api.ValueHolder
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.rich.CDARichEmbeddedBlock
import com.contentful.java.cda.rich.CDARichNode
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import events.LocationSearchStore
import io.reactivex.rxjava3.functions.Consumer

class CartLocationCallbacks(val kind: Int) : Consumer<Any?>, a4.c_2<Any?>, ci.n_2.b_2<Any?, Any>,
    mi.i_2, zi.g_2.a_2, rl.g_2<Any?, Any> {
  override fun accept(item: Any?) {
    when (kind) {
      0 -> {
        val cart = (item as Pair<*, *>).first as ShoppingCartModel?
      }
      else -> {
        item as LocationModel?
        if (item == null) {
          // A null location is still emitted, wrapped as ValueHolder(null), so subscribers get an
          // event for the empty case too.
          LocationSearchStore.locationResults.onNext(ValueHolder(null))
        } else {
          LocationSearchStore.locationResults.onNext(ValueHolder(item, null))
        }
      }
    }

  }

  override fun c(): Array<mi.g_2> =
    arrayOf(
      qi.c_2(0, -9223372036854775807L)
    )

  override fun then(task: rl.j_2<Any?>): Any {
    return 403
  }

  // Matches embedded blocks whose asset is an image.
  override fun b(context: Any?, node: CDARichNode): Boolean {
    // The MIME check is a substring test, so any type containing image, such as image/png,
    // matches. A data value that is not a CDAAsset short-circuits before the cast.
    return node is CDARichEmbeddedBlock && node.data is CDAAsset && (node.data as CDAAsset)
        .mimeType().contains("image")
  }

  companion object INSTANCE {
    val cartConsumer = CartLocationCallbacks(0)
    val locationConsumer = CartLocationCallbacks(1)
    val locationConsumerAlt = CartLocationCallbacks(2)
    val locationSelectionConsumer = CartLocationCallbacks(6)
  }

  override fun a(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
    return false
  }

  /**
   * Reads from the cursor's current position to its end and adds one built object per row; a
   * cursor with no rows left yields an empty list.
   */
  override fun apply(detachedCursor: Any?): Any {
    val rval = ArrayList<Any?>()
    detachedCursor as Cursor
    while (detachedCursor.moveToNext()) {
      val builder = vh.s_2.a()
      builder.b(detachedCursor.getString(1))
      builder.c(fi.a_2.b(detachedCursor.getInt(2)))
      // A null column 3 leaves extras null, so Base64.decode runs only on strings that are
      // present.
      val extras = detachedCursor.getString(3)?.let {
        Base64.decode(
          it,
          Base64.DEFAULT
        )
      }
      val contextBuilder = builder as vh.j_2.b_2
      contextBuilder.b = extras
      rval.add(contextBuilder.a())
    }
    return rval
  }


}
