/*
 * Describes one field placed on a document page, read from and written to JSON through a generated
 * Moshi adapter.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent signer_id, is_required or value keys take the defaults null, true and null.
 */
@JsonClass(generateAdapter = true)
data class FieldResponse(
    @Json(name = "field_id") val fieldId: String,
    @Json(name = "field_type") val fieldType: FieldType,
    @Json(name = "page_number") val page: Int,
    @Json(name = "x_position") val x: Float,
    @Json(name = "y_position") val y: Float,
    val width: Float,
    val height: Float,
    @Json(name = "signer_id") val signerId: String? = null,
    @Json(name = "is_required") val required: Boolean = true,
    val value: String? = null,
)
