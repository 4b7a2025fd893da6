package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Paginated list of documents.
 */
@JsonClass(generateAdapter = true)
data class DocumentListResponse(
    val documents: List<DocumentResponse>,
    /** Total number of documents. */
    val total: Int,
    /** Current page number. */
    val page: Int,
    @Json(name = "page_size")
    val pageSize: Int,
)
