package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json

/** API document status. @Json values are the wire strings. */
enum class DocumentStatus {
    /**
     * A wire string not listed here has no constant to map to, so reading it fails.
     */
    @Json(name = "draft") DRAFT,
    @Json(name = "pending") PENDING,
    @Json(name = "in_progress") IN_PROGRESS,
    @Json(name = "completed") COMPLETED,
    @Json(name = "declined") DECLINED,
    @Json(name = "expired") EXPIRED,
    @Json(name = "voided") VOIDED,
}
