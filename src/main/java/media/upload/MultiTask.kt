/*
 * Packs several unrelated jobs into one class, chosen by the kind number each secondary
 * constructor fixes. The private constructor keeps three untyped arguments, and each branch casts
 * them back in that constructor's order. subscribe serves kinds 0 (unsigned media upload), 1
 * (Realm query) and, for any other kind, a Places fetch. apply serves kinds 4 (storing an event),
 * 5, 6 (reading events from a cursor) and, for any other kind, building metrics. execute serves
 * kind 3. An instance must be used only through the method matching its kind, or the casts meet
 * arguments of the wrong type.
 */
package media.upload

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.util.Base64
import app.auth.EmitterCallback
import app.location3.GoogleLocationService
import app.realm.store.Emission
import app.realm.store.HandlerPoster
import app.realm.store.RealmStoreError
import ci.k_2
import ci.n_2
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.models.EntityMapper
import io.realm.x0_2
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.realm.RealmMappedResultsSubscriber
import com.calnolix.calnolix.realm.RealmStore
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import vh.i_2
import vh.m_2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * arg0 to arg2 hold the constructor arguments in the order each secondary constructor passes them,
 * which is not always the parameter order.
 */
class MultiTask private constructor(val kind: Int, val arg0: Any?, val arg1: Any?, val arg2: Any?) :
    SingleOnSubscribe<Any?>,
    di.a_2.a_3<Any?>,
    n_2.b_2<Any?, Any?> {

    constructor(scheduler: ai.b_2, transportContext: vh.s_2, event: vh.n_2) :
        this(3, scheduler, transportContext, event)

    /**
     * The statement is stored as arg2 and the query as arg1, the reverse of the parameter order.
     */
    constructor(store: n_2, statement: String, query: String) :
        this(5, store, query, statement)

    constructor(store: n_2, events: MutableList<ci.b_2>, transportContext: vh.s_2) :
        this(6, store, events, transportContext)

    constructor(store: n_2, metricsMap: MutableMap<String, MutableList<zh.c_2>>, builder: zh.a_2.a_3) :
        this(7, store, metricsMap, builder)

    constructor(store: n_2, event: vh.n_2, transportContext: vh.s_2) :
        this(4, store, event, transportContext)

    constructor(source: RealmStore, transaction: RealmStore.QueryBuilder<*>, mapper: EntityMapper<x0_2, *>) :
        this(1, source, transaction, mapper)

    constructor(file: File, preset: UploadPreset, publicId: String) :
        this(0, file, preset, publicId)

    /**
     * The arguments are stored as fields, service, place id, so arg2 holds the place id.
     */
    constructor(placeId: String, placeFields: List<Place.Field>, service: GoogleLocationService) :
        this(2, placeFields, service, placeId)

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when (kind) {
            // Uploads the file path under the preset's unsigned preset name and sets public_id to
            // arg2. The Single ends only through CloudinaryUploadCallback, which relies on the
            // unchecked emitter cast.
            0 -> MediaManager.get().upload((arg0 as File).path)
                .unsigned((arg1 as UploadPreset).presetName)
                .option("public_id", arg2 as String)
                .callback(CloudinaryUploadCallback(emitter as SingleEmitter<ImageModel>))
                .dispatch()
            1 -> {
                val source = arg0 as RealmStore
                val transaction = arg1 as RealmStore.QueryBuilder<*>
                val mapper = arg2 as EntityMapper<x0_2, *>
                // Without a login the Single fails at once and no query is started.
                if (!source.isLoggedIn()) {
                    emitter.onError(RealmStoreError.LoggedOutError)
                } else {
                    // The same reference object goes to the results subscriber and to the dispose
                    // action below, starting out as Emission.
                    val ref = Ref.ObjectRef<Runnable?>()
                    ref.element = Emission
                    val handler: Handler = transaction
                        .queryOnLooper(RealmMappedResultsSubscriber(ref, mapper, emitter))
                    // Cancelling the emitter hands the shared reference back to the query's handler
                    DisposableHelper.set(emitter as AtomicReference<Disposable>, Disposable.fromAction(HandlerPoster(handler, ref, 3)))
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so this branch expects the place-field
                // constructor's argument order.
                val request = FetchPlaceRequest.builder(arg2 as String, arg0 as List<Place.Field>).build()
                (arg1 as GoogleLocationService).placesClient.fetchPlace(request)
                    .f(EmitterCallback(emitter, 3))
                    .d(EmitterCallback(emitter, 4))
            }
        }
    }

    override fun apply(p1: Any?): Any? {
        // Each branch receives p1 as whatever the kind expects: a database for kinds 4 and 5, and
        // a cursor for kind 6 and the last branch.
        return when (kind) {
            4 -> {
                val store = arg0 as n_2
                val event = arg1 as vh.n_2
                val transportContext = arg2 as vh.s_2
                val database = p1 as SQLiteDatabase
                // page_size times page_count is the database file size in bytes, for example 4096
                // * 2500 = 10,240,000. If that reaches store.d.e(), the code calls store.e with
                // CACHE_FULL and returns -1 without inserting any row.
                val pageCount = store.g().compileStatement("PRAGMA page_count").simpleQueryForLong()
                if (store.g().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount >= store.d.e()) {
                    store.e(1L, zh.c_2.a_2.CACHE_FULL, event.h())
                    -1L
                } else {
                    // An existing context row is reused. Otherwise a row is inserted with
                    // next_request_ms 0, and its new row id becomes the event's context_id.
                    val persistedContextId: Long? = store.k(database, transportContext)
                    val contextId: Long
                    if (persistedContextId != null) {
                        contextId = persistedContextId
                    } else {
                        val contentValues = ContentValues()
                        contentValues.put("backend_name", transportContext.b())
                        contentValues.put("priority", fi.a_2.a(transportContext.d()))
                        contentValues.put("next_request_ms", 0)
                        if (transportContext.c() != null) {
                            // Extras are added only when present, as default-flag Base64 text.
                            contentValues.put("extras", Base64.encodeToString(transportContext.c(), 0))
                        }
                        contextId = database.insert("transport_contexts", null, contentValues)
                    }
                    val maxBlobSize = store.d.d()
                    val payload = event.e().b
                    // A payload exactly as large as store.d.d() still counts as inline. A
                    // non-inline row keeps an empty blob, and its bytes go to event_payloads.
                    val inline = payload.size <= maxBlobSize
                    val contentValues = ContentValues()
                    contentValues.put("context_id", contextId)
                    contentValues.put("transport_name", event.h())
                    contentValues.put("timestamp_ms", event.f())
                    contentValues.put("uptime_ms", event.i())
                    contentValues.put("payload_encoding", event.e().a.a)
                    contentValues.put("code", event.d())
                    contentValues.put("num_attempts", 0)
                    contentValues.put("inline", inline)
                    contentValues.put("payload", if (inline) payload else ByteArray(0))
                    val insert = database.insert("events", null, contentValues)
                    // Payloads larger than a row allows are stored as numbered chunks
                    if (!inline) {
                        // A 250,000-byte payload with a limit of 100,000 gives ceil(2.5) = 3
                        // chunks: bytes 0 to 100,000, 100,000 to 200,000 and 200,000 to 250,000.
                        // Their sequence numbers start at 1, and kind 6 reads them back in that
                        // order.
                        val chunkCount = Math.ceil(payload.size.toDouble() / maxBlobSize).toInt()
                        for (sequence in 1..chunkCount) {
                            val payloadChunk = Arrays.copyOfRange(
                                payload,
                                (sequence - 1) * maxBlobSize,
                                Math.min(sequence * maxBlobSize, payload.size)
                            )
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", insert)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", payloadChunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes one row tied to the new event, and both key and
                    // value are cast to String.
                    for (entry in Collections.unmodifiableMap(event.c()).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", insert)
                        metadataValues.put("name", entry.key as String)
                        metadataValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    // The result is the events row id, or -1 from the early size check.
                    insert
                }
            }
            5 -> {
                val store = arg0 as n_2
                val database = p1 as SQLiteDatabase
                // The statement runs before the query, so the query sees its changes. The retry
                // purge runs last, so the query still sees rows that are about to be deleted.
                database.compileStatement(arg2 as String).execute()
                n_2.p(database.rawQuery(arg1 as String, null), k_2(store, 2))
                // Any event with 16 or more attempts is removed after the query.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                null
            }
            6 -> {
                val store = arg0 as n_2
                val events = arg1 as MutableList<ci.b_2>
                val transportContext = arg2 as vh.s_2
                val cursor = p1 as Cursor
                // The columns read by index are: 0 id, 1 a string, 2 and 3 longs, 4 encoding name,
                // 5 inline payload, 6 an optional int and 7 the inline flag.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = vh.n_2.a()
                    builder.f(cursor.getString(1))
                    builder.e(cursor.getLong(2))
                    builder.g(cursor.getLong(3))
                    if (inline) {
                        val encodingName: String? = cursor.getString(4)
                        // A null encoding name falls back to n_2.f.
                        val encoding = if (encodingName == null) n_2.f else sh.b_2(encodingName)
                        builder.d(m_2(encoding, cursor.getBlob(5)))
                    } else {
                        val encodingName: String? = cursor.getString(4)
                        val encoding = if (encodingName == null) n_2.f else sh.b_2(encodingName)
                        // Chunks are read through store.g() rather than the p1 cursor's source,
                        // ordered by sequence_num.
                        val payloadCursor = store.g().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(id.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        // Reassemble the chunked payload in sequence order
                        val payload = try {
                            // The first pass collects the chunks and sums their sizes, so the
                            // result array is allocated once. Chunks of 100,000, 100,000 and
                            // 50,000 bytes give 250,000 bytes, copied at offsets 0, 100,000 and
                            // 200,000. With no chunks the result is an empty array.
                            val chunks = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (payloadCursor.moveToNext()) {
                                val blob = payloadCursor.getBlob(0)
                                chunks.add(blob)
                                totalSize += blob.size
                            }
                            val bytes = ByteArray(totalSize)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                                offset += chunk.size
                            }
                            bytes
                        } finally {
                            payloadCursor.close()
                        }
                        builder.d(m_2(encoding, payload))
                    }
                    // The builder field is set only when column 6 is not null, so a null leaves
                    // the builder's default.
                    if (!cursor.isNull(6)) {
                        (builder as i_2.b_2).b = cursor.getInt(6)
                    }
                    // Results go into the caller's list rather than the return value, which stays
                    // null.
                    events.add(ci.b_2(id, transportContext, builder.b()))
                }
                null
            }
            else -> {
                val store = arg0 as n_2
                val metricsMap = arg1 as MutableMap<String, MutableList<zh.c_2>>
                val builder = arg2 as zh.a_2.a_3
                val cursor = p1 as Cursor
                // Each row holds a log source, a reason code and a dropped count. Rows repeating a
                // source append to that source's list instead of replacing it.
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode: Int = cursor.getInt(1)
                    // Codes 0 to 6 map to named reasons. Any other code is logged and counted as
                    // REASON_UNKNOWN.
                    val reason = when (reasonCode) {
                        0 -> zh.c_2.a_2.REASON_UNKNOWN
                        1 -> zh.c_2.a_2.MESSAGE_TOO_OLD
                        2 -> zh.c_2.a_2.CACHE_FULL
                        3 -> zh.c_2.a_2.PAYLOAD_TOO_BIG
                        4 -> zh.c_2.a_2.MAX_RETRIES_REACHED
                        5 -> zh.c_2.a_2.INVALID_PAYLOD
                        6 -> zh.c_2.a_2.SERVER_ERROR
                        else -> {
                            qk.a_2.a(
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                reasonCode
                            )
                            zh.c_2.a_2.REASON_UNKNOWN
                        }
                    }
                    val eventsDroppedCount: Long = cursor.getLong(2)
                    if (!metricsMap.containsKey(logSource)) {
                        metricsMap[logSource] = ArrayList()
                    }
                    val list = metricsMap[logSource]!!
                    list.add(zh.c_2(eventsDroppedCount, reason))
                }
                // Every map entry, including any already in metricsMap before this call, is added
                // to builder.b as an unmodifiable list.
                for (entry in metricsMap.entries) {
                    val key = entry.key
                    val list2 = Collections.unmodifiableList(entry.value)
                    builder.b.add(zh.d_2(key, list2))
                }
                val currentTime = store.b.a()
                val database = store.g()
                // The last upload time is read inside a transaction that is marked successful only
                // after the read, and endTransaction runs even when the read throws. The window
                // spans from that stored time to the store.b.a() value held as currentTime.
                database.beginTransaction()
                val timeWindow = try {
                    val stateCursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    val window = try {
                        stateCursor.moveToNext()
                        zh.f_2(stateCursor.getLong(0), currentTime)
                    } finally {
                        stateCursor.close()
                    }
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                builder.a = timeWindow
                // The same page_size times page_count size is paired with the b field of ci.e_2.a.
                val pageCount = store.g().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val databaseSize = store.g().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxStorageSize = (ci.e_2.a as ci.a_2).b
                builder.c = zh.b_2(zh.e_2(databaseSize, maxStorageSize))
                builder.d = store.e.get()
                // The result is built from the four builder fields gathered above, with the list
                // wrapped as unmodifiable.
                zh.a_2(builder.a, Collections.unmodifiableList(builder.b), builder.c, builder.d)
            }
        }
    }

    /**
     * Reads arg0 to arg2 in the scheduler constructor's order whatever the kind is, makes the two
     * calls in sequence and produces no value.
     */
    override fun execute(): Any? {
        val scheduler = arg0 as ai.b_2
        scheduler.d.B(arg1 as vh.s_2, arg2 as vh.n_2)
        scheduler.a.b(arg1 as vh.s_2, 1)
        return null
    }
}
