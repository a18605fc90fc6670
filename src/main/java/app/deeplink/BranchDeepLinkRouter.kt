package app.deeplink

import deeplink.DeepLinkRouter
import linkrouting.DeepLinkResolver

/**
 * The app's deep link router over the app's routes (DeepLinkRouter in this package), for links
 * that arrive from Branch, notifications and in-app content.
 */
class BranchDeepLinkRouter(resolver: DeepLinkResolver) : DeepLinkRouter(listOf(resolver))
