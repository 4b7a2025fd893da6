/*
 * Request body with a single consent flag, which defaults to true.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CompleteSigningRequest(
    public val consent: Boolean = true,
)
