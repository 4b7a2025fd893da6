/*
 * Request body holding the old and new password, mapped to snake_case JSON keys by Moshi.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ChangePasswordRequest(
    @Json(name = "old_password")
    public val oldPassword: String,
    @Json(name = "new_password")
    public val newPassword: String,
)
