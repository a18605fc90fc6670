// Stands in for the backend's accounts part: sign-up, log-in, sessions, user profile, survey and nutrition protocol.
package backend

import com.google.gson.JsonObject
import java.time.Instant
import kotlin.math.max
import kotlin.math.min

internal class Account(val id: String, var email: String) {
    var hash: String? = null
    val salt = newId("")
    var facebookId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    val createdAt: Instant = Instant.now()
    var updatedAt: Instant = createdAt
    var failedLogins = 0
    /** Units, referrer, device token, premium flag, trial date, food preferences and the like, as sent. */
    val settings = JsonObject()
    var fitness: JsonObject? = null
    val protocols = mutableListOf<JsonObject>()
    var primaryStoreId: String? = null
    val cards = mutableListOf<JsonObject>()
    val declinedCards = mutableSetOf<String>()
    val createdMeals = LinkedHashMap<String, JsonObject>()
    val favorites = LinkedHashMap<String, Double>()
    val purchaseOrders = HashMap<String, JsonObject>()
    val salesOrders = mutableListOf<JsonObject>()
    val orderedProducts = LinkedHashSet<String>()
    /** The meal sections a new account starts with (data.json's log_sections), synced to its realm. */
    val logSections = mutableListOf<JsonObject>()

    fun touch() { updatedAt = Instant.now() }
    fun weightUnits() = fitness?.str("weightUnits") ?: settings.str("weight_units") ?: "lbs"
}

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
private val NUTRIENT_KEYS = mapOf("calories" to "calories", "carbs" to "carbohydrate", "fats" to "fat", "protein" to "protein",
    "calcium" to "calcium", "cholesterol" to "cholesterol", "fiber" to "fiber", "iron" to "iron", "sodium" to "sodium",
    "sugar" to "sugar", "potassium" to "potassium", "vitaminA" to "vitamin_a", "vitaminC" to "vitamin_c")

internal fun BackendServer.accountRoutes() {
    route("POST", "/auth/signup", auth = false) { r ->
        val email = r.json.need("email").trim().lowercase()
        val password = r.json.need("password")
        if (!EMAIL.matches(email)) throw bad("Please enter a valid email address.")
        if (password.length < 6) throw bad("Passwords need at least 6 characters.")
        if (findByEmail(email) != null) throw ApiError(409, "INVALID_PARAMETER", "An account already exists for this email.", "Email in use")
        val a = newAccount(email)
        a.hash = sha256(a.salt + password)
        r.json.str("name")?.trim()?.takeIf { it.isNotEmpty() }?.let { a.firstName = it.substringBefore(' '); a.lastName = it.substringAfter(' ', "").ifEmpty { null } }
        session(a, true)
    }
    route("POST", "/auth/login", auth = false) { r ->
        val a = findByEmail(r.json.need("email").trim().lowercase())
        if (a != null && a.failedLogins >= 5) throw ApiError(429, "EXCESSIVE_LOGIN_ATTEMPTS", "Too many attempts. Reset your password to log in.", "Account locked")
        if (a == null || a.hash == null || a.hash != sha256(a.salt + r.json.need("password"))) {
            a?.let { it.failedLogins++ }
            throw ApiError(401, "INVALID_PASSWORD", "The email or password is incorrect.", "Unable to log in")
        }
        a.failedLogins = 0
        session(a, false)
    }
    route("POST", "/auth/signin-with-facebook", auth = false) { r ->
        r.json.need("token")
        val fbId = r.json.need("id")
        val email = r.json.str("email")?.trim()?.lowercase()?.takeIf { EMAIL.matches(it) }
        val found = accounts.values.firstOrNull { it.facebookId == fbId } ?: email?.let { findByEmail(it) }
        val a = found ?: newAccount(email ?: "$fbId@facebook.invalid").also { n ->
            r.json.str("name")?.let { n.firstName = it.substringBefore(' '); n.lastName = it.substringAfter(' ', "").ifEmpty { null } }
        }
        a.facebookId = fbId
        session(a, found == null)
    }
    route("GET", "/auth/refresh-token", auth = false) { r ->
        val a = r.query["refresh_token"]?.let { refreshTokens[it] }?.let { accounts[it] }
            ?: throw ApiError(401, "UNAUTHORIZED", "Please log in again.")
        session(a, false)
    }
    route("POST", "/auth/forgot-password", auth = false) { r ->
        val email = r.json.need("email").trim().lowercase()
        (findByEmail(email) ?: throw notFound("An account for $email")).failedLogins = 0
        passwordResets += email
        null
    }

    route("GET", "/user/me") { r -> userJson(r.user) }
    route("POST", "/user/set-contact-info") { r ->
        r.json.str("first_name")?.let { r.user.firstName = it }
        r.json.str("last_name")?.let { r.user.lastName = it }
        r.json.str("phone_number")?.let { r.user.phone = it }
        r.user.touch(); null
    }
    route("POST", "/user/set-units") { r ->
        val h = r.json.str("height_units"); val w = r.json.str("weight_units")
        if (h != null && h !in setOf("in", "cm") || w != null && w !in setOf("lbs", "kg")) throw bad("Units must be in/cm and lbs/kg.")
        h?.let { r.user.settings.addProperty("height_units", it); r.user.fitness?.addProperty("heightUnits", it) }
        w?.let { r.user.settings.addProperty("weight_units", it); r.user.fitness?.addProperty("weightUnits", it) }
        r.user.touch(); null
    }
    for ((path, key) in listOf("set-device-token" to "deviceToken", "set-free-trial-exp-date" to "free_trial_exp_date",
        "set-mongo-realm-id" to "mongo_realm_id", "set-premium-status" to "isPremiumUser", "set-referrer" to "referrer")) {
        route("POST", "/user/$path") { r ->
            r.json.get(key)?.takeIf { !it.isJsonNull } ?: throw bad("$key is required.")
            r.json.entrySet().forEach { (k, v) -> r.user.settings.add(k, v) }
            r.user.settings.fixDates("free_trial_exp_date", "loginDate")
            r.user.touch(); null
        }
    }
    route("GET", "/realm/migrate-to-mongo-realm") { r ->
        r.user.settings.addProperty("mongo_partition", r.query["mongo_partition"] ?: throw bad("mongo_partition is required."))
        r.user.settings.addProperty("did_migrate", true); null
    }
    // Realm sync's download: the documents of a partition of the account whose realm token is sent.
    route("GET", "/realm/sync", auth = false) { r ->
        val token = r.ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val a = accounts.values.firstOrNull { realmToken(it) == token } ?: throw ApiError(401, "UNAUTHORIZED", "Please log in again.")
        if (r.query["partition"]?.startsWith("user=") != true) jo()
        else jo("UserEntity" to listOf(userDocument(a)), "LogSectionEntity" to a.logSections)
    }
    route("POST", "/set-mpg-library-source") { r -> r.user.settings.addProperty("mpg_library_source", r.json.need("generatedMealLibrarySource")); null }

    route("POST", "/user/save-survey") { r ->
        val s = r.json
        val weight = s.num("currentWeight") ?: throw bad("currentWeight is required.")
        val height = s.num("height") ?: throw bad("height is required.")
        r.user.fitness = jo("_id" to "fp-${r.user.id}", "activityLevel" to s.num("activityLevel")?.toInt(), "bodyType" to s.num("bodyType")?.toInt(),
            "timeFrame" to s.num("timeFrame")?.toInt(), "dietaryPreference" to s.num("dietHabit")?.toInt(), "gender" to s.num("gender")?.toInt(),
            "goal" to s.num("goal")?.toInt(), "goalWeight" to (s.num("goalWeight") ?: weight), "height" to height,
            "heightUnits" to (s.str("heightUnits") ?: "in"), "weight" to weight, "weightUnits" to (s.str("weightUnits") ?: "lbs"))
        r.user.touch()
        addProtocol(r.user, baseProtocol(r.user.fitness!!))
    }
    route("POST", "/food-preferences/set-{group}") { r -> foodChoice(r, "preferences") }
    route("POST", "/food-dislikes/set-{group}") { r -> foodChoice(r, "dislikes") }

    route("GET", "/protocol/get-all-protocols") { r -> r.user.protocols }
    route("POST", "/protocol/set-custom-nutrient-targets") { r -> override(r.user, r.json); null }
    route("POST", "/protocol/customize-goals") { r -> override(r.user, r.json); null }
    route("POST", "/protocol/set-diet-habit") { r ->
        val habit = r.json.num("dietHabit")?.toInt() ?: throw bad("dietHabit is required.")
        (r.user.fitness ?: throw bad("Complete the nutrition survey first.")).addProperty("dietaryPreference", habit); null
    }
    route("POST", "/protocol/update-protocol") { r -> addProtocol(r.user, adapted(r.user, r.json)) }
}

private fun BackendServer.findByEmail(email: String) = accounts.values.firstOrNull { it.email == email }
private fun BackendServer.newAccount(email: String) = Account(newId("u"), email).also { a ->
    accounts[a.id] = a
    data.objs("log_sections").forEach { a.logSections += it.deepCopy().apply {
        addProperty("_id", objectId()); addProperty("logSectionId", newId("ls")); addProperty("createdAt", stamp()); addProperty("updatedAt", stamp())
    } }
}
private fun realmToken(a: Account) = "rlm_" + sha256(a.id).take(24)
private fun objectId() = newId("") + newId("").take(8)

private fun BackendServer.session(a: Account, isNew: Boolean): JsonObject {
    val access = newId("at_") + newId("")
    val refresh = newId("rt_") + newId("")
    val expiry = Instant.now().plusSeconds(accessTokenSeconds)
    sessions[access] = a.id to expiry
    refreshTokens[refresh] = a.id
    return jo("access_token" to access, "access_token_exp_date" to stamp(expiry), "refresh_token" to refresh, "realm_token" to realmToken(a),
        "email" to a.email, "is_new_user" to isNew, "onesignal_email_auth_hash" to sha256("push:" + a.email), "onesignal_external_id_auth_hash" to sha256("push:" + a.id))
}

private fun userJson(a: Account) = jo("_id" to a.id, "email" to a.email, "first_name" to a.firstName, "last_name" to a.lastName, "phone_number" to a.phone,
    "roles" to listOf("user"), "stripe_id" to "cus_${a.id}", "created_at" to stamp(a.createdAt), "updated_at" to stamp(a.updatedAt),
    "did_migrate_to_mongo_db_realm" to (a.settings.bool("did_migrate") ?: false), "fitness_profile" to a.fitness,
    "account_config" to jo("free_trial_exp_date" to a.settings.str("free_trial_exp_date"), "is_beta_user" to false, "is_store_enabled" to true,
        "is_premium" to (a.settings.bool("isPremiumUser") ?: false)),
    "onesignal_email_auth_hash" to sha256("push:" + a.email), "onesignal_external_id_auth_hash" to sha256("push:" + a.id))

/** The user's record as its realm holds it (UserEntity's fields), from the same account as /user/me. */
private fun userDocument(a: Account) = jo("_id" to sha256(a.id).take(24), "userId" to a.id, "email" to a.email, "firstName" to a.firstName,
    "lastName" to a.lastName, "phoneNumber" to a.phone, "roles" to listOf("user"), "stripeId" to "cus_${a.id}",
    "createdAt" to stamp(a.createdAt), "updatedAt" to stamp(a.updatedAt),
    "accountConfig" to jo("freeTrialExpDate" to a.settings.str("free_trial_exp_date"), "isBetaUser" to false, "isStoreEnabled" to true),
    "fitnessProfile" to a.fitness?.let { f -> jo("activityLevel" to f.num("activityLevel"), "bodyType" to f.num("bodyType"),
        "dietLengthWeeks" to f.num("timeFrame"), "dietaryPreference" to f.num("dietaryPreference"), "gender" to f.num("gender"), "goal" to f.num("goal"),
        "goalWeight" to f.num("goalWeight"), "height" to f.num("height"), "heightUnits" to f.str("heightUnits"),
        "startingWeight" to f.num("weight"), "weightUnits" to f.str("weightUnits")) })

private fun foodChoice(r: Req, kind: String): Any? {
    val group = r.param("group")
    if (group !in setOf("protein", "vegetables", "fruits", "grains", "dairy")) throw notFound("Food group $group")
    val all = r.user.settings.obj(kind) ?: JsonObject().also { r.user.settings.add(kind, it) }
    all.add(group, r.json)
    return null
}

/** Targets from the survey: Mifflin-St Jeor at an assumed age of 30, scaled by activity, moved toward the goal weight over the time frame. */
private fun baseProtocol(f: JsonObject): JsonObject {
    val lbs = f.str("weightUnits") != "kg"
    val toKg = if (lbs) 0.45359237 else 1.0
    val kg = f.num("weight")!! * toKg
    val goalKg = (f.num("goalWeight") ?: f.num("weight")!!) * toKg
    val cm = f.num("height")!! * (if (f.str("heightUnits") == "cm") 1.0 else 2.54)
    val bmr = 10 * kg + 6.25 * cm - 150 + (if (f.num("gender")?.toInt() == 1) 5 else -161)
    val factor = listOf(1.2, 1.375, 1.55, 1.725, 1.9)[((f.num("activityLevel")?.toInt() ?: 2) - 1).coerceIn(0, 4)]
    val weeks = max(1.0, (f.num("timeFrame") ?: 3.0) * 4)
    val rateKg = ((goalKg - kg) / weeks).coerceIn(-1.0, 0.5)
    val calories = max(1200.0, bmr * factor + rateKg * 1100)
    return macros(calories, kg).apply {
        addProperty("weight_change_rate", (rateKg / toKg).round(2))
        addProperty("avg_weight", f.num("weight")); addProperty("avg_calories", calories.round(0))
        addProperty("recommendation_feedback", if (rateKg < 0) "Aim to lose about ${(-rateKg / toKg).round(1)} ${if (lbs) "lbs" else "kg"} a week."
            else if (rateKg > 0) "Aim to gain about ${(rateKg / toKg).round(1)} ${if (lbs) "lbs" else "kg"} a week." else "Hold your weight steady.")
    }
}

private fun macros(calories: Double, kg: Double): JsonObject {
    val protein = min(1.8 * kg, calories * 0.35 / 4)
    val fat = calories * 0.27 / 9
    return jo("calories" to calories.round(0), "protein" to protein.round(0), "fat" to fat.round(0),
        "carbohydrate" to ((calories - protein * 4 - fat * 9) / 4).round(0), "fiber" to (calories / 1000 * 14).round(0),
        "sugar" to (calories * 0.1 / 4).round(0), "sodium" to 2300, "cholesterol" to 300, "potassium" to 3400, "calcium" to 1000,
        "iron" to 18, "vitamin_a" to 900, "vitamin_c" to 90, "cardio" to 0)
}

private fun addProtocol(a: Account, p: JsonObject): JsonObject {
    p.addProperty("_id", newId("np")); p.addProperty("created_at", stamp()); p.addProperty("updated_at", stamp())
    a.protocols += p
    return p
}

private fun current(a: Account) = a.protocols.lastOrNull() ?: throw bad("Complete the nutrition survey first.")

private fun override(a: Account, body: JsonObject) {
    val next = current(a).deepCopy()
    for ((k, v) in body.entrySet()) {
        val key = NUTRIENT_KEYS[k] ?: throw bad("Unknown target $k.")
        if (!v.isJsonNull) { if (v.asDouble < 0) throw bad("$k cannot be negative."); next.addProperty(key, v.asDouble) }
    }
    next.addProperty("recommendation_feedback", "Custom targets")
    addProtocol(a, next)
}

/** Adjusts calories by the gap between the planned and the recorded weekly weight change (series are daily). */
private fun adapted(a: Account, body: JsonObject): JsonObject {
    val cur = current(a)
    val next = cur.deepCopy()
    fun avg(k: String) = body.list(k).map { it.asDouble }.takeIf { it.isNotEmpty() }?.average()
    val weights = body.list("recordedWeights").map { it.asDouble }
    avg("recordedCalories")?.let { next.addProperty("avg_calories", it.round(0)) }
    avg("recordedCardio")?.let { next.addProperty("cardio", it.round(0)) }
    avg("recordedWeights")?.let { next.addProperty("avg_weight", it.round(1)) }
    if (weights.size >= 2) {
        val observed = (weights.last() - weights.first()) / (weights.size - 1) * 7
        val planned = cur.num("weight_change_rate") ?: 0.0
        val perUnit = if (a.weightUnits() == "kg") 7700.0 else 3500.0
        val change = ((planned - observed) * perUnit / 7).coerceIn(-500.0, 500.0)
        val calories = max(1200.0, (cur.num("calories") ?: 2000.0) + change)
        val kg = weights.last() * (if (a.weightUnits() == "kg") 1.0 else 0.45359237)
        macros(calories, kg).entrySet().forEach { (k, v) -> if (k != "cardio") next.add(k, v) }
        next.addProperty("recommendation_feedback", when {
            change <= -25 -> "Calories lowered by ${(-change).round(0).toInt()} to match your goal rate."
            change >= 25 -> "Calories raised by ${change.round(0).toInt()} to match your goal rate."
            else -> "You are on track."
        })
    }
    return next
}
