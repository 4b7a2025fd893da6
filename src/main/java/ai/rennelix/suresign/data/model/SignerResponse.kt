package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A signer participant.
 *
 * @property signerId Signer identifier.
 * @property email Signer's email address.
 * @property name Optional display name.
 * @property order Position in the signing order.
 * @property status Current [SignerStatus].
 * @property signedAt Time of signing, if already signed.
 */
@JsonClass(generateAdapter = true)
data class SignerResponse(
    @Json(name = "signer_id") val signerId: String,
    val email: String,
    val name: String? = null,
    val order: Int,
    val status: SignerStatus,
    @Json(name = "signed_at") val signedAt: String? = null,
)
