/*
 * Records how the image of a saved signature was produced.
 */
package ai.rennelix.suresign.domain.model

enum class SignatureType {
    DRAWN,
    TYPED,
    UPLOADED,
}
