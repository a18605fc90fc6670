// Stand-in for Realm Java's sync API: SyncConfiguration (renamed c_2, Builder b_2), SyncSession
// with its client-reset handler (b_2), ClientResetRequiredError and SyncClientResetStrategy.
// A synced realm is a local in-memory realm per user and partition. The first time a device opens
// it, the partition's documents are downloaded from the sync server (the backend stand-in, whose
// address is the setting calnolix.realm.url) with the user's token, and mapped onto the schema's
// classes by their field names, as sync does. Local writes are not uploaded.
package io.realm.mongodb.sync

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.Store
import io.realm.mongodb.User
import io.realm.s0_2
import org.bson.types.ObjectId
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Instant
import java.util.Date

interface SyncClientResetStrategy

class SyncSession private constructor() {
    /** ClientResetHandler. */
    fun interface b_2 {
        fun a(session: SyncSession, error: ClientResetRequiredError)
    }
}

class ClientResetRequiredError private constructor(private val path: String) : RuntimeException("Client reset required") {
    /** Discards the local realm so that it is downloaded afresh. */
    fun executeClientReset() = io.realm.Store.reset(path)
}

class c_2 private constructor(path: String, modules: List<Any>, p: Boolean, o: Boolean, @JvmField val user: User,
    private val partition: String) : s0_2(path, modules, p, o) {

    /** The first open on this device downloads the partition; a failed download is tried again at the next open. */
    internal fun download(store: Store) = synchronized(store) {
        if (store.synced) return
        val base = System.getProperty("calnolix.realm.url") ?: return
        val connection = URL("$base/realm/sync?partition=" + URLEncoder.encode(partition, "UTF-8")).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer " + user.token)
        if (connection.responseCode != 200) return
        val documents = JsonParser.parseString(connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }).asJsonObject
        store.begin()
        try {
            for ((name, list) in documents.entrySet()) {
                val cls = schema.firstOrNull { it.simpleName == name } ?: continue
                list.asJsonArray.forEach { store.put(document(cls, it.asJsonObject), schema) }
            }
        } catch (e: Exception) {
            store.cancel()
            throw e
        }
        store.commit()
        store.synced = true
    }

    private fun document(cls: Class<*>, json: JsonObject): RealmModel {
        val obj = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as RealmModel
        for ((name, value) in json.entrySet()) {
            val field = Store.field(cls, name) ?: continue
            if (!value.isJsonNull) field.set(obj, value(field.type, field.genericType, value))
            else if (!field.type.isPrimitive) field.set(obj, null)
        }
        return obj
    }

    private fun value(type: Class<*>, generic: Type, json: JsonElement): Any? = when {
        type == String::class.java -> json.asString
        type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> json.asBoolean
        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> json.asLong
        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> json.asInt
        type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> json.asDouble
        type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> json.asFloat
        type == Date::class.java -> if (json.asJsonPrimitive.isNumber) Date(json.asLong) else Date.from(Instant.parse(json.asString))
        type == ObjectId::class.java -> ObjectId(json.asString)
        RealmModel::class.java.isAssignableFrom(type) -> document(type, json.asJsonObject)
        RealmList::class.java.isAssignableFrom(type) -> RealmList<Any?>().also { list ->
            val item = (generic as ParameterizedType).actualTypeArguments[0] as Class<*>
            json.asJsonArray.forEach { list.add(if (it.isJsonNull) null else value(item, item, it)) }
        }
        else -> throw IllegalArgumentException("Sync cannot map a document value onto ${type.name}")
    }

    /** SyncConfiguration.Builder(user, partition): p allowWritesOnUiThread, o allowQueriesOnUiThread,
     *  f waitForInitialRemoteData, g its timeout in ms; a adds a module, b builds. */
    class b_2(private val user: User, private val partition: String) {
        @JvmField var p = false
        @JvmField var o = false
        @JvmField var f = false
        @JvmField var g = Long.MAX_VALUE
        private val modules = mutableListOf<Any>()

        fun a(module: Any) = apply { modules.add(module) }
        fun b() = c_2("${user.id}/$partition", modules.toList(), p, o, user, partition)
    }
}
