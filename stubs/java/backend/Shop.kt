// Stands in for the backend's meal shop: stores, sections, products, pickup locations, promo codes, saved cards, purchase and sales orders (no real card processing).
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Stripe's test card tokens and the brand and last digits each stands for; any other token saves an "Unknown" card. */
private val TEST_TOKENS = mapOf("visa" to ("Visa" to "4242"), "visa_debit" to ("Visa" to "5556"), "mastercard" to ("MasterCard" to "4444"),
    "amex" to ("American Express" to "8431"), "discover" to ("Discover" to "1117"), "diners" to ("Diners Club" to "0004"),
    "jcb" to ("JCB" to "0000"), "unionpay" to ("UnionPay" to "0005"))

private class Line(val product: JsonObject, val sku: JsonObject, val quantity: Double)

internal fun BackendServer.shopRoutes() {
    redemptions.clear()
    route("POST", "/v2/store/get-store-selector") { r -> selector(r.user, r.body) }
    route("POST", "/v2/store/get-store-for-location") { r ->
        val (lat, lon) = latLon(r.body)
        val serving = stores().filter { serves(it, lat, lon) }
        val st = serving.firstOrNull { it.id() == r.user.primaryStoreId } ?: serving.minByOrNull { km(it.num("latitude")!!, it.num("longitude")!!, lat, lon) }
        st?.let { storeJson(it) } ?: jo("state" to "no_stores_available", "sections" to emptyList<Any>())
    }
    route("GET", "/store/get-store/{id}") { r -> storeJson(store(r.param("id"))) }
    route("GET", "/store/get-section/{id}") { r ->
        val id = r.param("id")
        stores().firstNotNullOfOrNull { st -> st.objs("sections").firstOrNull { it.id() == id }?.let { sectionJson(st, it) } } ?: throw notFound("Section $id")
    }
    route("GET", "/store/get-section-for-category/{category_id}") { r ->
        val c = byId("categories", r.param("category_id")) ?: throw notFound("Category ${r.param("category_id")}")
        jo("_id" to "sec-${c.id()}", "title" to c.str("name"), "sort_number" to 1, "type" to "menu_item", "categories" to listOf(categoryJson(c)),
            "menu_items" to products().filter { it.str("store_id") == c.str("store_id") && c.id() in it.strs("categories") && available(it) }.map { menuItem(it) })
    }
    route("GET", "/store/get-menu-item/{id}") { r -> menuItem(byId("products", r.param("id")) ?: throw notFound("Menu item ${r.param("id")}")) }
    route("GET", "/store/get-vendor/{id}") { r -> vendorJson(r.param("id")) }
    route("POST", "/store/get-available-menu-items-for-skus") { r ->
        val skus = (r.body.takeIf { it.isJsonArray } ?: throw bad("A list of sku ids is required.")).asJsonArray.map { it.asString }.toSet()
        products().filter { p -> available(p) && p.objs("skus").any { it.id() in skus } }.map { menuItem(it) }
    }
    route("POST", "/store/vote-for-location") { r ->
        val (lat, lon) = latLon(r.body)
        r.user.settings.getAsJsonArray("location_votes")?.add(jo("latitude" to lat, "longitude" to lon, "at" to stamp()))
            ?: r.user.settings.add("location_votes", je(listOf(jo("latitude" to lat, "longitude" to lon, "at" to stamp()))))
        null
    }
    route("POST", "/store/set-primary-store") { r -> r.user.primaryStoreId = store(r.json.need("store_id")).id(); null }
    route("GET", "/distribution/get-pickup-locations/{store_id}") { r -> pickups(store(r.param("store_id")).id()).map(::pickupJson) }

    route("GET", "/payment/get-payment-sources") { r -> r.user.cards }
    route("POST", "/payment/add-payment-source") { r ->
        val card = cardFor(r.user, r.json.need("token")) ?: throw ApiError(402, "STRIPE_ERROR", "This card could not be saved.", "Card not saved")
        card.addProperty("is_default", r.user.cards.isEmpty())
        r.user.cards += card; null
    }
    route("POST", "/payment/set-default-payment-source") { r ->
        val id = r.json.need("source_id")
        if (r.user.cards.none { it.id() == id }) throw notFound("Card $id")
        r.user.cards.forEach { it.addProperty("is_default", it.id() == id) }; null
    }
    route("DELETE", "/payment/delete-payment-source") { r ->
        val id = r.json.need("source_id")
        val card = r.user.cards.firstOrNull { it.id() == id } ?: throw notFound("Card $id")
        r.user.cards -= card
        if (card.bool("is_default") == true) r.user.cards.firstOrNull()?.addProperty("is_default", true)
        null
    }
    route("POST", "/payment/verify-promo-code") { r -> promo(r.json.need("promo_code"), store(r.json.need("store_id")), null, null); null }
    route("POST", "/v2/payment/create-purchase-order") { r -> purchaseOrder(r.user, r.json) }
    route("POST", "/payment/verify-order") { r -> checkMinimums(order(r.user, r.json.need("order_id"))); null }
    route("POST", "/payment/create-sales-order") { r -> salesOrder(r.user, r.json) }
    route("GET", "/payment/get-sales-order/{id}") { r -> r.user.salesOrders.firstOrNull { it.id() == r.param("id") } ?: throw notFound("Order ${r.param("id")}") }
    route("GET", "/orders/get-orders-for-customer") { r -> r.user.salesOrders.reversed() }
    route("GET", "/orders/get-ordered-menu-items") { r ->
        val q = r.query["query"]?.trim()?.lowercase().orEmpty()
        r.user.orderedProducts.mapNotNull { byId("products", it) }.filter { q in it.str("name").orEmpty().lowercase() }.map { menuItem(it) }
    }
}

private fun BackendServer.stores() = data.objs("stores")
private fun BackendServer.products() = data.objs("products")
private fun BackendServer.pickups(storeId: String) = data.objs("pickup_locations").filter { it.str("store_id") == storeId }
private fun BackendServer.byId(kind: String, id: String) = data.objs(kind).firstOrNull { it.id() == id }
private fun BackendServer.store(id: String) = byId("stores", id) ?: throw notFound("Store $id")

private fun latLon(body: JsonElement): Pair<Double, Double> {
    val o = body as? JsonObject ?: throw bad("A location is required.")
    return (o.num("latitude") ?: throw bad("latitude is required.")) to (o.num("longitude") ?: throw bad("longitude is required."))
}

private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math.toRadians(1.0)
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
    return 12742 * asin(sqrt(a))
}

private fun serves(st: JsonObject, lat: Double, lon: Double) = km(st.num("latitude")!!, st.num("longitude")!!, lat, lon) <= (st.num("radius_km") ?: 0.0)

private fun available(p: JsonObject): Boolean {
    val now = Instant.now()
    return parseStamp(p.str("availability_start_date"))?.isAfter(now) != true && parseStamp(p.str("availability_end_date"))?.isBefore(now) != true
}

/** Ready at noon UTC, the store's lead days from today. */
private fun readyDate(st: JsonObject) = stamp(LocalDate.now(ZoneOffset.UTC).plusDays((st.num("lead_days") ?: 1.0).toLong()).atTime(12, 0).toInstant(ZoneOffset.UTC))

private fun BackendServer.vendorJson(id: String): JsonObject = (byId("vendors", id) ?: throw notFound("Vendor $id")).deepCopy().apply {
    val st = stores().firstOrNull { it.str("vendor_id") == id }
    add("cover_image", je(image(st?.str("cover_image")))); add("icon_image", je(image(st?.str("icon_image"))))
    add("serviceable_regions", je(stores().filter { it.str("vendor_id") == id }.map { storeLocation(it) }))
}

private fun storeLocation(st: JsonObject) = jo("_id" to "${st.id()}-area", "name" to st.str("title"), "type" to "service_area",
    "latitude" to st.num("latitude"), "longitude" to st.num("longitude"))

private fun BackendServer.categoryJson(c: JsonObject) = c.deepCopy().apply {
    add("image", je(image(c.str("image"))))
    addProperty("vendor_name", byId("vendors", c.str("vendor_id").orEmpty())?.str("name"))
}

private fun BackendServer.menuItem(p: JsonObject, sectionId: String? = null): JsonObject {
    val st = store(p.need("store_id"))
    val vendorId = st.need("vendor_id")
    val vendor = vendorJson(vendorId)
    val options = p.objs("options")
    return jo("_id" to p.id(), "name" to p.str("name"), "description" to p.str("description"), "image" to image(p.str("image")),
        "meal_type" to p.str("meal_type"), "categories" to p.strs("categories").mapNotNull { byId("categories", it) }.map { categoryJson(it) },
        "options" to options.mapIndexed { i, o -> jo("_id" to o.id(), "menu_item_id" to p.id(), "name" to o.str("name"), "sort_number" to i + 1, "values" to o.get("values")) },
        "skus" to p.objs("skus").map { s ->
            jo("_id" to s.id(), "size" to s.str("size"), "currency_code" to st.str("currency_code"), "price" to s.num("price"), "menu_item_id" to p.id(),
                "delivered_meal" to s.str("meal")?.let { meals[it] }?.let { scale(it, s.num("servings") ?: 1.0) },
                "option_values" to s.obj("options")?.entrySet()?.map { (oid, v) ->
                    jo("shopify_product_option_id" to oid, "name" to options.firstOrNull { it.id() == oid }?.str("name"), "value" to v.asString) })
        },
        "selected_size" to p.objs("skus").firstOrNull()?.str("size"), "section_id" to sectionId, "store_id" to st.id(), "vendor_id" to vendorId,
        "vendor_name" to vendor.str("name"), "vendor" to vendor, "url" to "$baseUrl/store/get-menu-item/${p.id()}",
        "sort_number" to products().indexOf(p) + 1, "estimated_distribution_date" to readyDate(st),
        "availability_start_date" to p.str("availability_start_date"), "availability_end_date" to p.str("availability_end_date"))
}

private fun BackendServer.sectionJson(st: JsonObject, sec: JsonObject) = jo("_id" to sec.id(), "title" to sec.str("title"), "subtitle" to sec.str("subtitle"),
    "sort_number" to sec.num("sort_number")?.toInt(), "type" to sec.str("type"),
    "menu_items" to sec.strs("items").mapNotNull { byId("products", it) }.filter(::available).map { menuItem(it, sec.id()) },
    "categories" to sec.strs("categories").mapNotNull { byId("categories", it) }.map { categoryJson(it) },
    "available_locations" to if (sec.str("type") == "location") pickups(st.id()).map { pickupLocation(it) } else null)

private fun BackendServer.storeJson(st: JsonObject) = jo("_id" to st.id(), "currency_code" to st.str("currency_code"), "state" to "standard",
    "header" to jo("_id" to "${st.id()}-header", "title" to st.str("title"), "subtitle" to st.str("subtitle"),
        "cover_image" to image(st.str("cover_image")), "icon_image" to image(st.str("icon_image"))),
    "min_order_item_count" to st.num("min_order_item_count")?.toInt(), "min_order_total" to st.num("min_order_total"),
    "required_order_item_multiple" to st.num("required_order_item_multiple")?.toInt(), "vendor_id" to st.str("vendor_id"),
    "stripe_id" to "acct_${st.str("vendor_id")}", "sections" to st.objs("sections").sortedBy { it.num("sort_number") ?: 0.0 }.map { sectionJson(st, it) })

private fun BackendServer.selector(a: Account, body: JsonElement): JsonObject {
    val (lat, lon) = latLon(body)
    val serving = stores().filter { serves(it, lat, lon) }.sortedBy { km(it.num("latitude")!!, it.num("longitude")!!, lat, lon) }
    val options = serving.map { st ->
        val ship = st.objs("shipping_options")
        fun fee(m: String) = ship.filter { it.str("distribution_method") == m }.mapNotNull { it.num("price") }.minOrNull()
        jo("store_id" to st.id(), "vendor_id" to st.str("vendor_id"), "title" to st.str("title"), "subtitle" to st.str("subtitle"),
            "icon_image" to image(st.str("icon_image")), "currency_code" to st.str("currency_code"), "delivery_fee" to fee("delivery"), "pickup_fee" to fee("pickup"),
            "distribution_options" to ship.mapNotNull { it.str("distribution_method") }.distinct(), "badges" to st.get("badges"),
            "categories" to data.objs("categories").filter { it.str("store_id") == st.id() }.map { categoryJson(it) },
            "featured_menu_items" to products().filter { it.str("store_id") == st.id() && available(it) }.take(3).map { menuItem(it) },
            "is_primary" to (st.id() == a.primaryStoreId), "min_order_total" to st.num("min_order_total"), "min_order_item_count" to st.num("min_order_item_count")?.toInt())
    }
    return jo("state" to if (options.isEmpty()) "no_stores_available" else "standard",
        "title" to if (options.isEmpty()) "No stores near you yet" else "Choose a store",
        "subtitle" to if (options.isEmpty()) "These areas are served today." else "${options.size} store(s) serve this location.",
        "stores" to options, "available_locations" to stores().map(::storeLocation))
}

private fun pickupLocation(pl: JsonObject) = pl.obj("location")!!.deepCopy().apply { addProperty("name", pl.str("name")); addProperty("type", "pickup") }

private fun pickupJson(pl: JsonObject) = jo("_id" to pl.id(), "store_id" to pl.str("store_id"), "vendor_id" to pl.str("vendor_id"), "name" to pl.str("name"),
    "description" to pl.str("description"), "is_primary" to pl.bool("is_primary"), "phone_number" to pl.str("phone_number"), "location" to pickupLocation(pl),
    "opening_hours" to pl.list("hours").map { jo("weekday" to it.asInt, "open_time" to pl.str("open"), "close_time" to pl.str("close")) })

/**
 * A card for a Stripe token or payment method id; tokens naming "declined", and cards ending 0002 (Stripe's
 * declining test card), save, but every charge on them fails.
 */
private fun cardFor(a: Account, token: String): JsonObject? {
    // Any id of this shape is accepted without checking that it exists, where Stripe rejects
    // unknown tokens and payment method ids.
    if (!Regex("(tok|pm|src|card)_\\w+").matches(token)) return null
    // A token the Stripe stand-in made reads tok_<brand>_<last four>_<nonce>.
    val made = Regex("tok_([a-z]+)_(\\d{4})_\\d+").matchEntire(token)?.let { TEST_TOKENS[it.groupValues[1]]?.first to it.groupValues[2] }
    val (brand, last4) = TEST_TOKENS[token.substringAfter('_').removePrefix("card_").lowercase()]
        ?: made?.let { (it.first ?: "Unknown") to it.second } ?: ("Unknown" to token.filter(Char::isDigit).takeLast(4).padStart(4, '0'))
    // Expiry month and year are fixed here rather than taken from the tokenised card, as Stripe
    // would report them.
    val card = jo("_id" to newId("card_"), "brand" to brand, "last_four_card_num_digits" to last4, "exp_month" to 12,
        "exp_year" to LocalDate.now().year + 3, "name" to listOfNotNull(a.firstName, a.lastName).joinToString(" ").ifEmpty { null }, "address_country" to "US")
    if ("declined" in token.lowercase() || last4 == "0002") a.declinedCards += card.id()
    return card
}

private fun promoJson(pc: JsonObject) = pc.deepCopy().apply { addProperty("id", pc.id()) }

/** The promo code [code] if it may be used at [st] now (and on an order of [subtotal] and [count] items, when given). */
private fun BackendServer.promo(code: String, st: JsonObject, subtotal: Double?, count: Double?): JsonObject {
    fun invalid(msg: String) = ApiError(400, "INVALID_PROMO_CODE", msg, "Promo code not applied")
    val pc = data.objs("promo_codes").firstOrNull { it.str("code").equals(code.trim(), true) } ?: throw invalid("This promo code is not valid.")
    val now = Instant.now()
    if (parseStamp(pc.str("active_on"))?.isAfter(now) == true || parseStamp(pc.str("expires_on"))?.isBefore(now) == true) throw invalid("This promo code has expired.")
    if (pc.str("store_id")?.let { it != st.id() } == true) throw invalid("This promo code is not valid at this store.")
    if ((redemptions[pc.id()] ?: 0) >= (pc.num("redemption_limit") ?: Double.MAX_VALUE)) throw invalid("This promo code has been used up.")
    pc.num("min_order_total")?.let { min -> if (subtotal != null && subtotal < min) throw invalid("Spend at least ${"%.2f".format(min)} to use this code.") }
    pc.num("min_order_item_count")?.let { min -> if (count != null && count < min) throw invalid("Add at least ${min.toInt()} items to use this code.") }
    return pc
}

private fun discount(pc: JsonObject?, subtotal: Double) = (pc?.objs("discounts")?.sumOf { d ->
    (d.num("percent_off")?.let { subtotal * it / 100 } ?: 0.0) + (d.num("amount_off") ?: 0.0) } ?: 0.0).coerceAtMost(subtotal).round(2)

private fun BackendServer.lines(st: JsonObject, items: List<JsonObject>) = items.map { li ->
    val skuId = li.need("sku_id")
    val product = products().firstOrNull { p -> p.str("store_id") == st.id() && p.objs("skus").any { it.id() == skuId } }
        ?: throw bad("Item $skuId is not sold by this store.")
    if (!available(product)) throw bad("${product.str("name")} is not available now.")
    val q = li.num("quantity") ?: 1.0
    if (q <= 0 || q != Math.floor(q)) throw bad("Quantities must be whole numbers above 0.")
    Line(product, product.objs("skus").first { it.id() == skuId }, q)
}

/** Prices the cart: server prices, promo discount, shipping option and tax; re-pricing an existing order_id replaces it. */
private fun BackendServer.purchaseOrder(a: Account, p: JsonObject): JsonObject {
    val st = store(p.need("store_id"))
    val lines = lines(st, p.objs("line_items").ifEmpty { throw bad("Add at least one item.") })
    val count = lines.sumOf { it.quantity }
    val multiple = st.num("required_order_item_multiple") ?: 1.0
    if (count % multiple != 0.0) throw ApiError(400, "INVALID_ORDER_ITEM_MULTIPLE", "This store sells meals in multiples of ${multiple.toInt()}.")
    val ship = st.objs("shipping_options")
    val method = p.str("distribution_method") ?: ship.first().str("distribution_method")
    val options = ship.filter { it.str("distribution_method") == method }.ifEmpty { throw bad("This store does not offer $method.") }
    val pickup = if (method == "pickup") {
        // Without a chosen pickup location the store's primary one is taken.
        val id = p.obj("pickup_location")?.id() ?: pickups(st.id()).firstOrNull { it.bool("is_primary") == true }?.id()
        pickups(st.id()).firstOrNull { it.id() == id } ?: throw ApiError(400, "INVALID_PICKUP_LOCATION", "Choose a pickup location of this store.")
    } else null
    val delivery = if (method == "delivery") p.obj("delivery_location")?.takeIf { d ->
        d.num("latitude") != null && d.num("longitude") != null && serves(st, d.num("latitude")!!, d.num("longitude")!!)
    } ?: throw ApiError(400, "INVALID_DELIVERY_LOCATION", "This store does not deliver to that address.") else null
    val option = options.firstOrNull { it.id() == p.str("shopify_shipping_option_id") } ?: options.first()
    val subtotal = lines.sumOf { it.quantity * (it.sku.num("price") ?: 0.0) }.round(2)
    val pc = p.str("promo_code")?.takeIf { it.isNotBlank() }?.let { promo(it, st, subtotal, count) }
    val off = discount(pc, subtotal)
    val ready = readyDate(st)
    val id = p.str("order_id")?.takeIf { it in a.purchaseOrders } ?: newId("po_")
    return jo("_id" to id, "store_id" to st.id(), "client_secret" to "${id.replace("po_", "pi_")}_secret_${newId("")}",
        "default_card" to a.cards.firstOrNull { it.bool("is_default") == true }, "distribution_method" to method,
        "distribution_methods" to ship.mapNotNull { it.str("distribution_method") }.distinct(),
        "shipping_options" to options.map { o -> o.deepCopy().apply { addProperty("currency_code", st.str("currency_code")); add("delivery_range", je(listOf(ready, ready))) } },
        "shopify_shipping_option_id" to option.id(), "line_items" to lines.map { jo("_id" to it.sku.id(), "quantity" to it.quantity) },
        "pickup_location" to pickup?.let(::pickupJson), "delivery_location" to delivery, "promo_code" to pc?.str("code"),
        "payment_summary" to jo("currency_code" to st.str("currency_code"), "subtotal" to subtotal, "discount" to off, "shipping" to option.num("price"),
            "tax" to ((subtotal - off) * (st.num("tax_rate") ?: 0.0)).round(2), "refund" to 0.0, "ship_dates" to listOf(ready),
            "applied_promo_code" to pc?.let(::promoJson))
    ).also { a.purchaseOrders[id] = it }
}

private fun order(a: Account, id: String) = a.purchaseOrders[id] ?: throw notFound("Order $id")

private fun BackendServer.checkMinimums(po: JsonObject) {
    val st = store(po.need("store_id"))
    val count = po.objs("line_items").sumOf { it.num("quantity") ?: 0.0 }
    st.num("min_order_item_count")?.let { if (count < it) throw bad("Orders from this store need at least ${it.toInt()} items.") }
    st.num("min_order_total")?.let { if ((po.obj("payment_summary")?.num("subtotal") ?: 0.0) < it) throw bad("Orders from this store need at least ${"%.2f".format(it)} in items.") }
}

/** Places a priced order: checks minimums and the promo code again, takes a saved card or a token, and records a paid sales order. */
private fun BackendServer.salesOrder(a: Account, p: JsonObject): JsonObject {
    val po = order(a, p.need("order_id"))
    val soId = po.id().replace("po_", "so_")
    if (a.salesOrders.any { it.id() == soId }) throw bad("This order was already placed.")
    checkMinimums(po)
    val st = store(po.need("store_id"))
    val lines = lines(st, po.objs("line_items").map { jo("sku_id" to it.id(), "quantity" to it.num("quantity")) })
    val summary = po.obj("payment_summary")!!
    val pc = po.str("promo_code")?.let { promo(it, st, summary.num("subtotal"), lines.sumOf { l -> l.quantity }) }
    val source = p.need("source_id")
    val card = a.cards.firstOrNull { it.id() == source } ?: cardFor(a, source) ?: throw ApiError(402, "STRIPE_ERROR", "This payment method could not be found.", "Payment failed")
    if (card.id() in a.declinedCards) throw ApiError(402, "STRIPE_ERROR", "Your card was declined.", "Payment failed",
        actions = listOf(jo("title" to "Change card", "style" to "default", "link_url" to "https://app.example/card_list")))
    pc?.let { redemptions.merge(it.id(), 1, Int::plus) }
    val now = stamp()
    val ready = readyDate(st)
    val so = jo("_id" to soId, "status" to "paid", "created_at" to now, "updated_at" to now, "card" to card, "store_id" to st.id(),
        "customer" to jo("_id" to a.id, "first_name" to a.firstName, "last_name" to a.lastName, "phone_number" to a.phone, "email" to a.email,
            "currency_code" to st.str("currency_code"), "created_at" to stamp(a.createdAt), "updated_at" to stamp(a.updatedAt)),
        "distribution_method" to po.str("distribution_method"), "pickup_location" to po.get("pickup_location"), "delivery_location" to po.get("delivery_location"),
        "payment_summary" to summary, "vendor" to vendorJson(st.need("vendor_id")),
        "line_items" to lines.map { l -> jo("_id" to l.sku.id(), "name" to l.product.str("name"), "description" to l.product.str("description"),
            "image" to image(l.product.str("image")), "quantity" to l.quantity, "price" to l.sku.num("price"), "size" to l.sku.str("size"),
            "type" to "menu_item", "currency_code" to st.str("currency_code"), "estimated_distribution_date" to ready, "created_at" to now, "updated_at" to now) })
    a.salesOrders += so
    lines.forEach { a.orderedProducts += it.product.id() }
    return so
}
