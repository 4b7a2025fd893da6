/*
 * Declares the document detail payload for Moshi code generation and maps snake_case keys to
 * properties; expiry, file URL, signers and fields may be absent and then fall back to their
 * defaults.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentDetailResponse(
  @Json(name = "document_id") val documentId: String,
  val title: String,
  val status: DocumentStatus,
  @Json(name = "created_at") val createdAt: String,
  @Json(name = "updated_at") val updatedAt: String,
  @Json(name = "expires_at") val expiresAt: String? = null,
  @Json(name = "file_url") val fileUrl: String? = null,
  val signers: List<SignerResponse> = emptyList(),
  val fields: List<FieldResponse> = emptyList(),
)
