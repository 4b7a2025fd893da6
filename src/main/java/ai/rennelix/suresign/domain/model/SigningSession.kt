/*
 * Immutable snapshot of one signer's session on a document, with the fields to sign and separate
 * counts of completed and total fields.
 */
package ai.rennelix.suresign.domain.model

data class SigningSession(
    val sessionId: String,
    val documentId: String,
    val documentTitle: String,
    val signerEmail: String,
    val signerName: String?,
    val fieldsToSign: List<Field>,
    val completedFields: Int,
    val totalFields: Int
)
