// Stands in for the backend's food database (FatSecret-shaped answers), meal library, created meals, favourites and meal generator.
package backend

import com.google.gson.JsonObject
import java.util.Locale
import kotlin.math.abs

internal val NUTRIENTS = listOf("calcium", "calories", "carbohydrate", "cholesterol", "fat", "fiber", "iron", "monounsaturated_fat",
    "polyunsaturated_fat", "potassium", "protein", "saturated_fat", "sodium", "sugar", "trans_fat", "vitamin_a", "vitamin_c")
private val MEAL_SHARE = mapOf("breakfast" to 0.25, "lunch" to 0.3, "dinner" to 0.35, "other" to 0.1)

private fun totalKey(k: String) = if (k == "calories") "calorie_total" else "${k}_total"
private fun fmt(d: Double) = String.format(Locale.US, "%.3f", d)
private fun short(d: Double) = if (d == Math.floor(d)) d.toLong().toString() else String.format(Locale.US, "%.2f", d)

internal fun BackendServer.image(name: String?) =
    name?.let { jo("public_id" to it.substringBeforeLast('.'), "original_file_name" to it, "url" to "$baseUrl/files/$it") }

internal fun BackendServer.foodRoutes() {
    foods.clear(); barcodes.clear(); meals.clear()
    data.objs("foods").forEach(::addFood)
    data.objs("meals").forEach { meals[it.id()] = libraryMeal(it) }

    route("GET", "/fatsecret/get-barcode-id/{barcode}") { r ->
        val code = r.param("barcode").filter(Char::isDigit)
        jo("food_id" to jo("value" to (barcodes[code] ?: barcodes["0$code"] ?: barcodes[code.removePrefix("0")] ?: "0")))
    }
    route("GET", "/fatsecret/food/{food_id}") { r ->
        foods[r.param("food_id")]?.let { jo("food" to fsFood(it)) } ?: jo("error" to jo("code" to 106, "message" to "Invalid ID: food_id does not exist."))
    }
    route("POST", "/fatsecret/create-food") { r -> createFood(r) }
    route("GET", "/fatsecret/search") { r ->
        val words = r.query["query"].orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val hits = if (words.isEmpty()) emptyList() else foods.values.filter { f ->
            val text = (listOfNotNull(f.str("name"), f.str("brand")) + f.strs("subcategories")).joinToString(" ").lowercase()
            words.all { it in text }
        }
        // At most the first 50 hits are returned and page_number is always 0, since no paging
        // parameter is read, unlike FatSecret's foods.search, which pages through results.
        jo("foods" to jo("food" to hits.take(50).map(::fsSearchResult), "max_results" to "50", "page_number" to "0", "total_results" to hits.size.toString()))
    }

    route("POST", "/meal-library/search") { r ->
        val p = r.json
        val words = p.str("searchExpression").orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val tags = p.strs("tags").map { it.lowercase() }
        val target = p.num("calorieTarget")
        meals.values.filter { m ->
            val text = (listOfNotNull(m.str("meal_name"), m.str("description")) + m.strs("tags") + m.strs("meal_types") +
                m.strs("dietary_categories") + m.objs("meal_items").mapNotNull { it.str("food_name") }).joinToString(" ").lowercase()
            words.all { it in text } && tags.all { t -> (m.strs("tags") + m.strs("meal_types") + m.strs("dietary_categories")).any { it.equals(t, true) } }
        }.map { m -> if (target != null && target > 0) scale(m, servingsFor(m, target)) else m }
            .sortedBy { m -> target?.let { abs((m.num("calorie_total") ?: 0.0) - it) } ?: 0.0 }
            .map(::searchResult)
    }
    route("GET", "/meal-library/get-meal/{meal_id}/{number_of_servings}/{is_user_created}") { r ->
        val id = r.param("meal_id")
        val servings = r.param("number_of_servings").toDoubleOrNull()?.takeIf { it > 0 } ?: throw bad("number_of_servings must be above 0.")
        val own = r.user.createdMeals[id]
        val meal = (if (r.param("is_user_created") == "true") own ?: meals[id] else meals[id] ?: own) ?: throw notFound("Meal $id")
        scale(meal, servings).apply { addProperty("is_favorited", id in r.user.favorites) }
    }
    route("POST", "/meal-creator/add-meal") { r ->
        val meal = r.json.obj("meal") ?: throw bad("meal is required.")
        val id = meal.str("parent_meal_id") ?: meal.str("_id") ?: newId("cm")
        r.user.createdMeals[id] = created(r.user, meal, id, null); null
    }
    route("PUT", "/meal-creator/edit-meal/{id}") { r ->
        val id = r.param("id")
        val old = r.user.createdMeals[id] ?: throw notFound("Meal $id")
        r.user.createdMeals[id] = created(r.user, r.json.obj("meal") ?: throw bad("meal is required."), id, old.str("created_at")); null
    }
    route("POST", "/meal-creator/delete-meal") { r ->
        val id = r.json.need("recipeId")
        r.user.createdMeals.remove(id) ?: throw notFound("Meal $id")
        r.user.favorites.remove(id); null
    }
    route("GET", "/meal-creator/get-all-created-meals") { r -> r.user.createdMeals.values.map(::searchResult) }
    route("POST", "/meal-favorites/add-favorite") { r ->
        val id = r.json.need("recipeId")
        if (id !in meals && id !in r.user.createdMeals) throw notFound("Meal $id")
        r.user.favorites[id] = r.json.num("numberOfServings")?.takeIf { it > 0 } ?: 1.0; null
    }
    route("POST", "/meal-favorites/remove-favorite") { r -> r.user.favorites.remove(r.json.need("recipeId")); null }
    route("GET", "/meal-favorites/get-favorites") { r ->
        r.user.favorites.mapNotNull { (id, n) -> (r.user.createdMeals[id] ?: meals[id])?.let { searchResult(scale(it, n)) } }
    }

    route("POST", "/meal-generator/generate-meal") { r ->
        val p = r.json
        val type = p.str("mealType") ?: "lunch"
        val t = Targets(null, p.num("proteinTarget") ?: 0.0, p.num("carbsTarget") ?: 0.0, p.num("fatTarget") ?: 0.0)
        generated(pick(type, t, p.strs("mealNames").toSet(), emptyMap()), t, type)
    }
    route("POST", "/meal-plan-generator/generate-meal-plan") { r ->
        val p = r.json
        val counts = listOf("breakfast" to "numberOfBreakfastMeals", "lunch" to "numberOfLunchMeals", "dinner" to "numberOfDinnerMeals", "other" to "numberOfSnackMeals")
            .flatMap { (type, key) -> List((p.num(key) ?: 0.0).toInt().coerceIn(0, 6)) { type } }
        val weight = counts.sumOf { MEAL_SHARE.getValue(it) }
        val day = Targets(p.num("caloriesTarget"), p.num("proteinTarget") ?: 0.0, p.num("carbsTarget") ?: 0.0, p.num("fatTarget") ?: 0.0)
        val start = p.num("date_int")?.toInt() ?: (System.currentTimeMillis() / 86_400_000L).toInt()
        val used = HashMap<String, Int>()
        (0 until 7).map { d ->
            val today = mutableSetOf<String>()
            val plan = counts.map { type ->
                val t = day.times(MEAL_SHARE.getValue(type) / weight)
                val base = pick(type, t, p.strs("mealNames").toSet() + today, used)
                today += base.str("meal_name").orEmpty()
                used.merge(base.id(), 1, Int::plus)
                generated(base, t, type)
            }
            jo("date_int" to start + d, "createdAt" to stamp(), "mealPlan" to plan)
        }
    }
}

private class Targets(val calories: Double?, val protein: Double, val carbs: Double, val fat: Double) {
    val energy get() = calories ?: (protein * 4 + carbs * 4 + fat * 9)
    fun times(f: Double) = Targets(calories?.times(f), protein * f, carbs * f, fat * f)
}

private fun BackendServer.addFood(f: JsonObject) {
    foods[f.id()] = f
    f.strs("barcodes").forEach { barcodes[it] = f.id() }
}

private fun foodType(f: JsonObject) = if (f.str("brand") != null) "Brand" else "Generic"

private fun BackendServer.fsFood(f: JsonObject) = jo("food_id" to f.id(), "food_name" to f.str("name"), "brand_name" to f.str("brand"),
    "food_type" to foodType(f), "food_url" to "$baseUrl/foods/${f.id()}", "servings" to jo("serving" to f.objs("servings").map { s ->
        jo("serving_id" to s.str("id"), "serving_description" to s.str("description"), "measurement_description" to s.str("measure"),
            "metric_serving_amount" to s.num("amount")?.let(::fmt), "metric_serving_unit" to s.str("unit"), "number_of_units" to s.num("units")?.let(::fmt),
            "is_default" to if (s.bool("default") == true) "1" else "0").apply { NUTRIENTS.forEach { k -> s.num(k)?.let { addProperty(k, fmt(it)) } } }
    }))

private fun BackendServer.fsSearchResult(f: JsonObject): JsonObject {
    val s = f.objs("servings").firstOrNull { it.bool("default") == true } ?: f.objs("servings").first()
    fun n(k: String) = short(s.num(k) ?: 0.0)
    return jo("food_id" to f.id(), "food_name" to f.str("name"), "brand_name" to f.str("brand"), "food_type" to foodType(f), "food_url" to "$baseUrl/foods/${f.id()}",
        "food_description" to "Per ${s.str("description")} - Calories: ${n("calories")}kcal | Fat: ${n("fat")}g | Carbs: ${n("carbohydrate")}g | Protein: ${n("protein")}g")
}

/** Payload values arrive as text; the leading number of each is taken ("12,5 g" is refused, "1,250 mg" reads 1250). */
private fun BackendServer.createFood(r: Req): JsonObject {
    val p = r.json
    fun n(k: String) = p.str(k)?.replace(",", "")?.let { Regex("-?\\d+(\\.\\d+)?").find(it)?.value?.toDouble() }
    val name = p.str("food_name")?.trim()?.takeIf { it.isNotEmpty() }
        ?: return jo("error" to jo("code" to 101, "message" to "Missing required parameter: food_name"))
    if (n("calories") == null) return jo("error" to jo("code" to 101, "message" to "Missing required parameter: calories"))
    val size = p.str("serving_size")?.trim()?.takeIf { it.isNotEmpty() } ?: "1 serving"
    val serving = jo("id" to "1", "description" to size, "measure" to size, "amount" to n("serving_amount"),
        "unit" to (p.str("serving_amount_unit") ?: "g"), "units" to 1.0, "default" to true).apply { NUTRIENTS.forEach { k -> n(k)?.let { addProperty(k, it) } } }
    val id = (900_000 + foods.size).toString()
    addFood(jo("id" to id, "name" to name, "brand" to p.str("brand_name")?.takeIf { it.isNotBlank() }, "creator" to r.user.id, "servings" to listOf(serving)))
    return jo("food_id" to jo("value" to id))
}

private fun BackendServer.libraryMeal(m: JsonObject): JsonObject {
    val id = m.id()
    val items = m.objs("items").mapIndexed { i, it -> mealItem(it.need("food"), it.need("serving"), it.num("qty") ?: 1.0, "$id-$i") }
    val recipe = m.obj("recipe") ?: JsonObject()
    val img = m.str("image")
    return totals(jo("_id" to id, "meal_name" to m.str("name"), "description" to m.str("description"), "meal_type" to m.strs("types").firstOrNull(),
        "meal_types" to m.strs("types"), "dietary_categories" to m.strs("dietary"), "tags" to m.strs("tags"),
        "subcategories" to items.mapNotNull { it.str("broad_subcategory") }.distinct(), "libraries" to listOf("default"),
        "image" to image(img), "image_url" to img?.let { "$baseUrl/files/$it" }, "image_file_name" to img, "number_of_servings" to 1.0,
        "source_type" to "search", "created_at" to data.obj("contentful")?.str("created_at"), "meal_items" to items,
        "recipe" to jo("_id" to "r-$id", "creator_id" to "library", "difficulty" to recipe.str("difficulty"), "preparation_time_min" to recipe.num("prep")?.toInt(),
            "cook_time_min" to recipe.num("cook")?.toInt(), "serving_yield" to recipe.num("yield"), "source_name" to "Test kitchen", "source_image" to image(img),
            "directions" to recipe.strs("directions").mapIndexed { i, d -> jo("_id" to "r-$id-$i", "direction_number" to i + 1, "direction_description" to d) })))
}

private fun BackendServer.mealItem(foodId: String, servingId: String, qty: Double, id: String): JsonObject {
    val f = foods[foodId] ?: error("meal item names unknown food $foodId")
    val s = f.objs("servings").first { it.str("id") == servingId }
    val d = f.objs("servings").firstOrNull { it.bool("default") == true } ?: s
    return jo("_id" to id, "food_id" to foodId, "food_name" to f.str("name"), "brand_name" to f.str("brand"), "broad_subcategory" to f.strs("subcategories").lastOrNull(),
        "serving_id" to servingId, "serving_description" to s.str("description"), "measurement_description" to s.str("measure"),
        "metric_serving_amount" to s.num("amount"), "number_of_units" to s.num("units"), "quantity" to qty, "default_serving_id" to d.str("id"),
        "default_measurement_description" to d.str("measure"), "default_metric_serving_amount" to d.num("amount"), "isCalnoLixUnitMetricServing" to false)
        .apply { NUTRIENTS.forEach { k -> s.num(k)?.let { addProperty(k, (it * qty).round(2)) } } }
}

internal fun totals(meal: JsonObject): JsonObject = meal.apply {
    NUTRIENTS.forEach { k -> addProperty(totalKey(k), meal.objs("meal_items").sumOf { it.num(k) ?: 0.0 }.round(1)) }
}

/** A copy holding [servings] servings: item quantities and nutrients scale with it. */
internal fun scale(meal: JsonObject, servings: Double): JsonObject {
    val f = servings / (meal.num("number_of_servings")?.takeIf { it > 0 } ?: 1.0)
    return meal.deepCopy().apply {
        objs("meal_items").forEach { item -> (NUTRIENTS + "quantity").forEach { k -> item.num(k)?.let { item.addProperty(k, (it * f).round(2)) } } }
        if (objs("meal_items").isEmpty()) NUTRIENTS.forEach { k -> num(totalKey(k))?.let { addProperty(totalKey(k), (it * f).round(1)) } } else totals(this)
        addProperty("number_of_servings", servings)
    }
}

private fun servingsFor(m: JsonObject, calories: Double): Double {
    val per = (m.num("calorie_total") ?: 0.0) / (m.num("number_of_servings")?.takeIf { it > 0 } ?: 1.0)
    return if (per <= 0 || calories <= 0) 1.0 else (Math.round(calories / per * 4) / 4.0).coerceIn(0.5, 3.0)
}

private fun searchResult(m: JsonObject) = jo("meal_id" to m.id(), "meal_name" to m.str("meal_name"), "meal_type" to m.str("meal_type"),
    "meal_types" to m.get("meal_types"), "calorie_total" to m.num("calorie_total"), "carbohydrate_total" to m.num("carbohydrate_total"),
    "fat_total" to m.num("fat_total"), "protein_total" to m.num("protein_total"), "number_of_servings" to m.num("number_of_servings"),
    "image" to m.get("image"), "image_url" to m.str("image_url"), "image_file_name" to m.str("image_file_name"),
    "cook_time_min" to m.obj("recipe")?.num("cook_time_min")?.toInt(), "preparation_time_min" to m.obj("recipe")?.num("preparation_time_min")?.toInt(),
    "difficulty" to m.obj("recipe")?.str("difficulty"), "creator_id" to m.obj("recipe")?.str("creator_id"), "source_type" to m.str("source_type"))

private fun created(a: Account, meal: JsonObject, id: String, createdAt: String?): JsonObject = meal.deepCopy().apply {
    if (str("meal_name").isNullOrBlank()) throw bad("meal_name is required.")
    addProperty("_id", id); addProperty("parent_meal_id", id); addProperty("source_type", "created")
    addProperty("created_at", createdAt ?: stamp()); addProperty("updated_at", stamp())
    if (num("number_of_servings") == null) addProperty("number_of_servings", 1.0)
    fixDates("logged_at")
    val recipe = obj("recipe") ?: JsonObject().also { add("recipe", it) }
    recipe.addProperty("creator_id", a.id)
    if (objs("meal_items").isNotEmpty()) totals(this)
}

/** The library meal of [type] whose macros, at the servings that meet the energy target, come closest; names to avoid and repeats cost extra. */
private fun BackendServer.pick(type: String, t: Targets, avoid: Set<String>, used: Map<String, Int>): JsonObject {
    val pool = meals.values.filter { type in it.strs("meal_types") }.ifEmpty { meals.values.toList() }
    return pool.minBy { m ->
        val s = scale(m, servingsFor(m, t.energy))
        fun dev(k: String, want: Double) = if (want <= 0) 0.0 else Math.pow(((s.num(k) ?: 0.0) - want) / want, 2.0)
        dev("protein_total", t.protein) + dev("carbohydrate_total", t.carbs) + dev("fat_total", t.fat) +
            (if (m.str("meal_name") in avoid) 10.0 else 0.0) + 2.0 * (used[m.id()] ?: 0)
    }
}

private fun generated(base: JsonObject, t: Targets, type: String) = scale(base, servingsFor(base, t.energy)).apply {
    addProperty("parent_meal_id", base.id()); addProperty("_id", newId("gm")); addProperty("source_type", "generated")
    addProperty("meal_type", type); addProperty("created_at", stamp())
}
