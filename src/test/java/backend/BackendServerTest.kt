package backend

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BackendServerTest {
    private val server = BackendServer(0).start()
    private val http = OkHttpClient()

    @After fun stop() = server.stop()

    /**
     * Returns the status and the parsed JSON body, with an empty body parsed as JSON null so every
     * call yields a value. A given token becomes the whole Authorization header value, and use
     * closes the response.
     */
    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, JsonElement> {
        val request = Request.Builder().url(server.baseUrl + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", it) } }.build()
        return http.newCall(request).execute().use { it.code to JsonParser.parseString(it.body!!.string().ifEmpty { "null" }) }
    }

    @Test fun signUpLogInBarcodeAndStores() {
        val (status, signUp) = call("POST", "/auth/signup", """{"name":"Ada Park","email":"ada@example.org","password":"secret1","android_version":70}""")
        assertEquals(200, status)
        assertEquals(true, signUp.asJsonObject["is_new_user"].asBoolean)

        // A known email with the wrong password must be refused with 401 and an error code instead
        // of a token.
        val (refused, error) = call("POST", "/auth/login", """{"email":"ada@example.org","password":"wrong"}""")
        assertEquals(401, refused)
        assertEquals("INVALID_PASSWORD", error.asJsonObject["code"].asString)
        val token = call("POST", "/auth/login", """{"email":"ada@example.org","password":"secret1"}""").second.asJsonObject["access_token"].asString

        assertEquals(401, call("GET", "/user/me").first)
        // Without a token /user/me answers 401; with one, first_name comes back as Ada from the
        // signed-up name Ada Park.
        assertEquals("Ada", call("GET", "/user/me", token = token).second.asJsonObject["first_name"].asString)

        val foodId = call("GET", "/fatsecret/get-barcode-id/0012345678905", token = token).second.asJsonObject["food_id"].asJsonObject["value"].asString
        val food = call("GET", "/fatsecret/food/$foodId", token = token).second.asJsonObject["food"].asJsonObject
        assertEquals("Plain Greek Yogurt", food["food_name"].asString)
        // An unknown barcode still returns a food_id object, whose value is "0".
        assertEquals("0", call("GET", "/fatsecret/get-barcode-id/111", token = token).second.asJsonObject["food_id"].asJsonObject["value"].asString)

        val selector = call("POST", "/v2/store/get-store-selector", """{"latitude":40.01,"longitude":-75.01}""", token).second.asJsonObject
        assertEquals("standard", selector["state"].asString)
        val storeId = selector["stores"].asJsonArray[0].asJsonObject["store_id"].asString
        val store = call("GET", "/store/get-store/$storeId", token = token).second.asJsonObject
        assertTrue(store["sections"].asJsonArray[0].asJsonObject["menu_items"].asJsonArray.size() > 0)
        // Coordinates far from any store give the no_stores_available state.
        assertEquals("no_stores_available", call("POST", "/v2/store/get-store-selector", """{"latitude":10,"longitude":10}""", token).second.asJsonObject["state"].asString)
    }
}
