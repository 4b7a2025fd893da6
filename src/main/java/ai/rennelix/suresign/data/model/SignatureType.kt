/*
 * Enumerates signature input kinds; Moshi maps each to its lowercase JSON name.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.Json

/**
 * Kind of signature input.
 */
enum class SignatureType {
    @Json(name = "drawn") DRAWN,

    @Json(name = "typed") TYPED,

    @Json(name = "uploaded") UPLOADED,
}
