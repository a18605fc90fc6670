// Stands in for RevenueCat's StoreTransaction (not served).
package com.revenuecat.purchases.models

class StoreTransaction(val orderId: String?, val productIds: List<String>)
