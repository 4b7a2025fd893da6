/*
 * Immutable summary of one document: its status, timestamps kept as plain strings, optional file
 * metadata, and signer progress counts that default to zero.
 */
package ai.rennelix.suresign.domain.model

data class Document(
    val id: String,
    val title: String,
    val status: DocumentStatus,
    val createdAt: String,
    val updatedAt: String,
    val expiresAt: String? = null,
    val fileSize: Long? = null,
    val pageCount: Int? = null,
    val signersCount: Int = 0,
    val signedCount: Int = 0,
)
