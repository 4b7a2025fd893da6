package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request payload for signing a field.
 *
 * @property signatureData The signature data.
 * @property signatureId Optional ID of a saved signature.
 */
@JsonClass(generateAdapter = true)
data class SignFieldRequest(
    @Json(name = "signature_data") val signatureData: String,
    @Json(name = "signature_id") val signatureId: String? = null,
)
