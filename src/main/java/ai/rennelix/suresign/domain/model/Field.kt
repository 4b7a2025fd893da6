/*
 * Placement of one fillable field by page, position and size, optionally tied to a signer id;
 * required unless set otherwise, with no value by default.
 */
package ai.rennelix.suresign.domain.model

data class Field(
    val id: String,
    val type: FieldType,
    val page: Int,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val signerId: String? = null,
    val required: Boolean = true,
    val value: String? = null,
)
