package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** User profile. */
@JsonClass(generateAdapter = true)
data class UserResponse(
  @Json(name = "user_id") val userId: String,
  val email: String,
  val name: String,
  @Json(name = "organization_id") val organizationId: String? = null,
  @Json(name = "email_verified") val emailVerified: Boolean = false,
  @Json(name = "created_at") val createdAt: String? = null,
)
