package app.di2

import com.contentful.java.cda.CDAClient
import dagger.internal.Factory

/**
 * Builds the Contentful delivery client. Space, token and endpoint come from the system
 * properties calnolix.contentful.space/.token/.url when set, else the service's own.
 */
class ContentfulClientProvider : Factory<CDAClient> {
    override fun get(): CDAClient {
        val builder = CDAClient.builder()
            .setSpace(System.getProperty("calnolix.contentful.space") ?: "YOUR_CONTENTFUL_SPACE_ID")
            .setToken(System.getProperty("calnolix.contentful.token") ?: "YOUR_CONTENTFUL_ACCESS_TOKEN")
        System.getProperty("calnolix.contentful.url")?.let { builder.setEndpoint(it) }
        return builder.build()
    }

    object Holder {
        @JvmField val INSTANCE = ContentfulClientProvider()
    }
}
