/*
 * Holds a signing session: the document, the signer, the fields to sign and two progress counts,
 * with snake_case keys mapped by @Json and a Moshi-generated adapter.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SigningSessionResponse(
    @Json(name = "session_id") val sessionId: String,
    val document: DocumentDetailResponse,
    @Json(name = "signer_info") val signerInfo: SignerResponse,
    @Json(name = "fields_to_sign") val fieldsToSign: List<FieldResponse>,
    @Json(name = "completed_fields") val completedFields: Int,
    @Json(name = "total_fields") val totalFields: Int,
)
