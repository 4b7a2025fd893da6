package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Single document.
 */
@JsonClass(generateAdapter = true)
data class DocumentResponse(
    @Json(name = "document_id")
    val documentId: String,
    val title: String,
    val status: DocumentStatus,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "updated_at")
    val updatedAt: String,
    /** Expiry time, if the document expires. */
    @Json(name = "expires_at")
    val expiresAt: String? = null,
    @Json(name = "file_size")
    val fileSize: Long? = null,
    /** Number of pages in the document. */
    @Json(name = "page_count")
    val pageCount: Int? = null,
    @Json(name = "signers_count")
    val signersCount: Int = 0,
    @Json(name = "signed_count")
    val signedCount: Int = 0,
)
