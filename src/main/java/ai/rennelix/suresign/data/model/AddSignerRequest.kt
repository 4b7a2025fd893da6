/*
 * Holds a signer's email, an optional name and an order that defaults to 1.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddSignerRequest(
    val email: String,
    val name: String? = null,
    val order: Int = 1,
)
