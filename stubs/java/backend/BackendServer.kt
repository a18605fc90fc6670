// Stands in for the app's REST backend (and the Contentful Delivery API): a loopback HTTP server, state in memory, catalogue from backend/data.json.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Start with `BackendServer(0).start()` (0 = any free port) and point the app's base URL at
 * [baseUrl]; [stop] ends it. `main(port)` runs it beside the app until the process is killed.
 */
class BackendServer(private val requestedPort: Int = 0, private val dataResource: String = "backend/data.json") {
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    private val routes = mutableListOf<Route>()
    internal val lock = Any()

    /** The bound port, known after [start]. */
    var port: Int = 0
        private set
    val baseUrl: String get() = "http://127.0.0.1:$port"
    /** How long an access token lasts; tests may shorten it to see a refresh. */
    @Volatile var accessTokenSeconds: Long = 3600

    internal lateinit var data: JsonObject
    internal val accounts = LinkedHashMap<String, Account>()
    internal val sessions = HashMap<String, Pair<String, Instant>>()
    internal val refreshTokens = HashMap<String, String>()
    internal val foods = LinkedHashMap<String, JsonObject>()
    internal val barcodes = HashMap<String, String>()
    internal val meals = LinkedHashMap<String, JsonObject>()
    internal val redemptions = HashMap<String, Int>()
    /** Emails that asked for a password reset, in order (what a mailer would have sent). */
    val passwordResets = mutableListOf<String>()

    fun start(): BackendServer = synchronized(lock) {
        check(http == null) { "already started" }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        port = server.address.port
        val raw = javaClass.classLoader.getResourceAsStream(dataResource)?.use { String(it.readBytes(), Charsets.UTF_8) }
            ?: error("missing class path resource $dataResource")
        data = JsonParser.parseString(raw.replace("{base}", baseUrl).replace("{host}", "127.0.0.1:$port")).asJsonObject
        routes.clear()
        accountRoutes(); foodRoutes(); shopRoutes(); contentRoutes()
        pool = Executors.newFixedThreadPool(4).also { server.executor = it }
        server.createContext("/") { handle(it) }
        server.start()
        http = server
        this
    }

    /** The settings the app reads to reach this server (its base URL, Realm sync, and Contentful endpoint, space and token). */
    fun appProperties(): Map<String, String> = data.obj("contentful").let { cf ->
        mapOf("calnolix.api.url" to baseUrl, "calnolix.realm.url" to baseUrl, "calnolix.contentful.url" to "$baseUrl/",
            "calnolix.contentful.space" to (cf?.str("space") ?: "space"), "calnolix.contentful.token" to (cf?.str("token") ?: ""))
    }

    /** Points an app running in this JVM at this server. */
    fun configureApp(): BackendServer = apply { appProperties().forEach { (k, v) -> System.setProperty(k, v) } }

    fun stop() {
        http?.stop(0); http = null
        pool?.shutdownNow(); pool = null
    }

    internal fun route(method: String, path: String, auth: Boolean = true, fn: (Req) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val regex = Regex(path.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) })
        routes += Route(method, regex, names, auth, fn)
    }

    private fun handle(ex: HttpExchange) {
        val reply: Reply = try {
            val path = ex.requestURI.rawPath
            val matched = routes.firstNotNullOfOrNull { r -> r.regex.matchEntire(path)?.let { r to it } }
                ?: throw ApiError(404, "NOT_FOUND", "No route for $path")
            val (r, m) = matched
            if (r.method != ex.requestMethod) throw ApiError(405, "INVALID_PARAMETER", "${ex.requestMethod} is not allowed on $path")
            val params = r.names.zip(m.groupValues.drop(1).map { decode(it) }).toMap()
            val req = Req(ex, params, query(ex.requestURI.rawQuery), String(ex.requestBody.readBytes(), Charsets.UTF_8))
            synchronized(lock) {
                if (r.auth) req.account = authenticate(ex.requestHeaders.getFirst("Authorization"))
                toReply(r.fn(req))
            }
        } catch (e: Halt) {
            e.reply
        } catch (e: ApiError) {
            Reply(e.status, GSON.toJson(jo("code" to e.code, "title" to e.title, "message" to e.message, "debug_description" to e.debug, "actions" to e.actions)))
        } catch (e: Exception) {
            Reply(500, GSON.toJson(jo("code" to "INTERNAL_SERVER_ERROR", "message" to "Something went wrong.", "debug_description" to e.toString())))
        }
        ex.responseHeaders.add("Content-Type", reply.type)
        if (reply.status == 204) ex.sendResponseHeaders(204, -1)
        else { ex.sendResponseHeaders(reply.status, reply.bytes.size.toLong()); ex.responseBody.use { it.write(reply.bytes) } }
        ex.close()
    }

    private fun toReply(v: Any?): Reply = when (v) {
        null, Unit -> Reply(204, "")
        is Reply -> v
        is String -> Reply(200, v)
        else -> Reply(200, GSON.toJson(je(v)))
    }

    private fun authenticate(header: String?): Account {
        val token = header?.removePrefix("Bearer ")?.trim()
        val (id, expiry) = token?.let { sessions[it] } ?: throw ApiError(401, "UNAUTHORIZED", "Please log in again.")
        if (expiry.isBefore(Instant.now())) throw ApiError(401, "UNAUTHORIZED", "Your session has expired.")
        return accounts.getValue(id)
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { p -> p.substringBefore('=').let(::decode) to decode(p.substringAfter('=', "")) }

    private class Route(val method: String, val regex: Regex, val names: List<String>, val auth: Boolean, val fn: (Req) -> Any?)

    companion object {
        internal val GSON = GsonBuilder().disableHtmlEscaping().create()

        /** Runs the server on the port given as the first argument (default 8080) until the process ends. */
        @JvmStatic fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 8080).start()
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("Backend listening on ${server.baseUrl}; run the app with " + server.appProperties().entries.joinToString(" ") { "-D${it.key}=${it.value}" })
        }
    }
}

internal class Reply(val status: Int, val bytes: ByteArray, val type: String = "application/json; charset=utf-8") {
    constructor(status: Int, text: String, type: String = "application/json; charset=utf-8") : this(status, text.toByteArray(), type)
}

internal class Req(val ex: HttpExchange, val params: Map<String, String>, val query: Map<String, String>, private val text: String) {
    var account: Account? = null
    val user: Account get() = account!!
    val body: JsonElement by lazy { if (text.isBlank()) JsonNull.INSTANCE else try { JsonParser.parseString(text) } catch (e: Exception) { throw bad("The body is not valid JSON.") } }
    val json: JsonObject get() = body as? JsonObject ?: throw bad("A JSON object body is required.")
    fun param(name: String) = params.getValue(name)
}

/** Ends a request with a reply of its own shape (the Contentful paths answer errors as Contentful does). */
internal class Halt(val reply: Reply) : RuntimeException()

/** [actions]: what the app may offer the user (title, style, link_url), as the backend's error body carries them. */
internal class ApiError(val status: Int, val code: String, message: String, val title: String? = null, val debug: String? = null,
    val actions: List<JsonObject>? = null) : RuntimeException(message)

internal fun bad(message: String, code: String = "INVALID_PARAMETER") = ApiError(400, code, message)
internal fun notFound(what: String) = ApiError(404, "NOT_FOUND", "$what was not found.")

internal fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")
internal fun newId(prefix: String) = prefix + UUID.randomUUID().toString().replace("-", "").take(16)
internal fun sha256(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
/** Dates as the app reads them: UTC with milliseconds and a literal Z. */
internal fun stamp(t: Instant = Instant.now()): String = STAMP.format(t)
internal fun parseStamp(s: String?): Instant? = s?.let { runCatching { ZonedDateTime.parse(it).toInstant() }.getOrNull() }
/** Rewrites dates the app sent in ZonedDateTime's own form ("...Z[UTC]") in the form it reads back. */
internal fun JsonObject.fixDates(vararg keys: String) = keys.forEach { k -> parseStamp(str(k))?.let { addProperty(k, stamp(it)) } }

internal fun jo(vararg p: Pair<String, Any?>): JsonObject = JsonObject().apply { p.forEach { (k, v) -> if (v != null) add(k, je(v)) } }

internal fun je(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> if (x != null) add(k.toString(), je(x)) } }
    is Iterable<*> -> JsonArray().apply { v.forEach { add(je(it)) } }
    else -> JsonPrimitive(v.toString())
}

internal fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.num(k: String): Double? = get(k)?.takeIf { it.isJsonPrimitive }?.let { p -> runCatching { p.asDouble }.getOrNull() }
internal fun JsonObject.bool(k: String): Boolean? = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean
internal fun JsonObject.obj(k: String): JsonObject? = get(k)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.list(k: String): List<JsonElement> = get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()
internal fun JsonObject.strs(k: String): List<String> = list(k).filter { it.isJsonPrimitive }.map { it.asString }
internal fun JsonObject.objs(k: String): List<JsonObject> = list(k).filter { it.isJsonObject }.map { it.asJsonObject }
internal fun JsonObject.id(): String = str("_id") ?: str("id").orEmpty()
internal fun Double.round(places: Int = 1): Double = Math.round(this * Math.pow(10.0, places.toDouble())) / Math.pow(10.0, places.toDouble())
internal fun JsonObject.need(k: String): String = str(k)?.takeIf { it.isNotBlank() } ?: throw bad("$k is required.")
