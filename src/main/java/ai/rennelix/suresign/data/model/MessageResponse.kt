/*
 * Moshi JSON reply that holds a single message string.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageResponse(
    val message: String,
)
