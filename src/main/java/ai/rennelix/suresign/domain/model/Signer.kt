/*
 * Immutable record of one signer, holding its place in the signing order, its status and an
 * optional signing time.
 */
package ai.rennelix.suresign.domain.model

data class Signer(
    val id: String,
    val email: String,
    val name: String? = null,
    val order: Int,
    val status: SignerStatus,
    val signedAt: String? = null
)
