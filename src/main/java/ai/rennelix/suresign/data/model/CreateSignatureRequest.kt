/*
 * Request body for a new signature: its type, image data and default flag, which is false when
 * omitted.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateSignatureRequest(
    public val type: SignatureType,
    @Json(name = "image_data")
    public val imageData: String,
    @Json(name = "is_default")
    public val isDefault: Boolean = false,
)
