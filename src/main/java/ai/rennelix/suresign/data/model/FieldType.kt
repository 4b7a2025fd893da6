/*
 * Lists the field kinds a FieldResponse carries, each mapped by @Json to a lowercase JSON string.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json

enum class FieldType {
    @Json(name = "signature")
    SIGNATURE,

    @Json(name = "initials")
    INITIALS,

    @Json(name = "date")
    DATE,

    @Json(name = "text")
    TEXT,

    @Json(name = "checkbox")
    CHECKBOX
}
