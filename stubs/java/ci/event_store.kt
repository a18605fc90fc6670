// Stand-ins for datatransport's SQLite event store family under renamed names: the store (n_2) with its
// cursor helper, its config (e_2, a_2), a persisted event (b_2) and the dropped-event counter (k_2).
package ci

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import javax.inject.Provider

abstract class e_2 {
    /** max blob bytes per row, max storage bytes */
    abstract fun d(): Int
    abstract fun e(): Long

    companion object {
        @JvmField val a: e_2 = a_2(10L * 1024 * 1024, 80 * 1024)
    }
}

class a_2(@JvmField val b: Long, @JvmField val c: Int) : e_2() {
    override fun d() = c
    override fun e() = b
}

class b_2(@JvmField val a: Long, @JvmField val b: vh.s_2, @JvmField val c: vh.n_2)

class n_2(
    @JvmField val b: Clock,
    @JvmField val d: e_2,
    @JvmField val e: Provider<String>,
    private val database: () -> SQLiteDatabase,
) {
    fun interface b_2<in T, out U> {
        fun apply(t: T): U
    }

    fun interface Clock {
        fun a(): Long
    }

    fun g(): SQLiteDatabase = database()

    /** Counts dropped events of a log source for one reason. */
    fun e(count: Long, reason: zh.c_2.a_2, logSource: String) {
        val db = g()
        val args = arrayOf(logSource, reason.ordinal.toString())
        val found = p(db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) { it.count > 0 }
        if (found) {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", arrayOf<Any>(count, logSource, reason.ordinal))
        } else {
            db.insert("log_event_dropped", null, ContentValues().apply {
                put("log_source", logSource); put("reason", reason.ordinal); put("events_dropped_count", count)
            })
        }
    }

    /** The stored id of a transport context, or null. */
    fun k(db: SQLiteDatabase, context: vh.s_2): Long? {
        val selection = StringBuilder("backend_name = ? and priority = ?")
        val args = arrayListOf(context.b(), fi.a_2.a(context.d()).toString())
        val extras = context.c()
        if (extras != null) {
            selection.append(" and extras = ?"); args.add(android.util.Base64.encodeToString(extras, 0))
        } else selection.append(" and extras is null")
        return p(db.query("transport_contexts", arrayOf("_id"), selection.toString(), args.toTypedArray(), null, null, null)) {
            if (it.moveToNext()) it.getLong(0) else null
        }
    }

    companion object {
        /** The encoding of payloads stored without one. */
        @JvmField val f = sh.b_2("proto")

        /** Runs the function on the cursor and closes it. */
        @JvmStatic fun <T> p(cursor: Cursor, function: b_2<Cursor, T>): T = try { function.apply(cursor) } finally { cursor.close() }
    }
}

/** Kind 2: each row (transport name, count) is recorded as dropped after too many attempts. */
class k_2(private val store: n_2, private val kind: Int) : n_2.b_2<Cursor, Any?> {
    override fun apply(t: Cursor): Any? {
        while (t.moveToNext()) store.e(t.getInt(1).toLong(), zh.c_2.a_2.MAX_RETRIES_REACHED, t.getString(0))
        return null
    }
}
