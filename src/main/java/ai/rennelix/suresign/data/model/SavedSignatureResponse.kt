/*
 * Holds a saved signature mapped from JSON with snake_case keys; only is_default may be absent,
 * and it then defaults to false.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedSignatureResponse(
    @Json(name = "signature_id") val signatureId: String,
    val type: SignatureType,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "is_default") val isDefault: Boolean = false,
    @Json(name = "created_at") val createdAt: String,
)
