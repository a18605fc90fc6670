/*
 * Bundles a promo code, store id and device fingerprint as nullable strings defaulting to null.
 */
package com.calnolix.codegen.models

import json.JsonName

data class VerifyPromoCodePayload(
    @JsonName(name = "promo_code") var promoCode: String? = null,
    @JsonName(name = "store_id") var storeId: String? = null,
    @JsonName(name = "device_fingerprint") var deviceFingerprint: String? = null
)
