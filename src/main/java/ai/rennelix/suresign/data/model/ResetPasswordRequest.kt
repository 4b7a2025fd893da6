package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key new_password maps to newPassword, while token keeps its property name.
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(
    val token: String,
    @Json(name = "new_password") val newPassword: String,
)
