/*
 * Holds a field's type, page, position, size and signer id plus a required flag defaulting to
 * true, mapped to snake_case JSON keys.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFieldRequest(
    @Json(name = "field_type") val fieldType: FieldType,
    val page: Int,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    @Json(name = "signer_id") val signerId: String,
    val required: Boolean = true,
)
