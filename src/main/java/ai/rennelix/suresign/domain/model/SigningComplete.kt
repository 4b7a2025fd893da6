/*
 * Immutable result that pairs a message with the document id and its signing time.
 */
package ai.rennelix.suresign.domain.model

data class SigningComplete(
    val message: String,
    val documentId: String,
    val signedAt: String
)
