/*
 * Signer states, read and written as the lowercase strings given by @Json.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json

enum class SignerStatus {
    @Json(name = "pending") PENDING,
    @Json(name = "sent") SENT,
    @Json(name = "viewed") VIEWED,
    @Json(name = "signed") SIGNED,
    @Json(name = "declined") DECLINED,
}
