/*
 * Signing result with a message, document id and signed time, all required and mapped from
 * snake_case keys.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SigningCompleteResponse(
    val message: String,
    @Json(name = "document_id") val documentId: String,
    @Json(name = "signed_at") val signedAt: String,
)
