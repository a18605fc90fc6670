/*
 * Reads transport contexts from SQLite and builds one vh.s_2 per row, and defines two providers
 * that return fixed values.
 */
package app.actions

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import app.api.ValueHolder
import io.reactivex.rxjava3.core.SingleOnSubscribe

public val LOADER: ci.n_2.b_2<SQLiteDatabase, List<vh.s_2>> = object : ci.n_2.b_2<SQLiteDatabase, List<vh.s_2>> {
        public override fun apply(db: SQLiteDatabase): List<vh.s_2> {
            // Joining on events keeps only contexts that some event points to, and distinct stops
            // a context repeating once per event; column 0 is selected but not read below.
            val cursor: Cursor = db.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts " +
                    "AS t, events AS e WHERE e.context_id = t._id",
                emptyArray<String>()
            )
            try {
                val contexts = ArrayList<vh.s_2>()
                while (cursor.moveToNext()) {
                    val builder = vh.s_2.a()
                    builder.b(cursor.getString(1))
                    builder.c(fi.a_2.b(cursor.getInt(2)))
                    val extras: String? = cursor.getString(3)
                    (builder as vh.j_2.b_2).b = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                    contexts.add(builder.a())
                }
                return contexts
            } finally {
                cursor.close()
            }
        }
}

val DEFAULT_LOADER = SingleOnSubscribe<ValueHolder<sr.a_2>> { emitter ->
    emitter.onSuccess(ValueHolder(sr.a_2(15), null))
}

val DEFAULT_ENTRY_PROVIDER: mi.i_2 = object : mi.i_2 {
    override fun c(): Array<mi.g_2> = arrayOf<mi.g_2>(ui.a0_2(1, xj.t_2(0L), ui.g_2(0)))
}
