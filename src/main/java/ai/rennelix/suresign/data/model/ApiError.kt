package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonClass

// ── Error response ───────────────────────────────────────────────────────────

@JsonClass(generateAdapter = true)
data class ApiError(
    val detail: String,
    val code: String? = null,
)
