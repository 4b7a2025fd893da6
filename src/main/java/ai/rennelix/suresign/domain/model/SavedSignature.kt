/*
 * Reusable signature image, with how it was made and whether it is the default.
 */
package ai.rennelix.suresign.domain.model

data class SavedSignature(
    val id: String,
    val type: SignatureType,
    val imageUrl: String,
    val isDefault: Boolean = false,
    val createdAt: String,
)
