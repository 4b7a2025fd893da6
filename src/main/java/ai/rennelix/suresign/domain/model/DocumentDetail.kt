/*
 * Fuller record of one document that adds the file location and the lists of signers and placed
 * fields, both empty by default.
 */
package ai.rennelix.suresign.domain.model

data class DocumentDetail(
    val id: String,
    val title: String,
    val status: DocumentStatus,
    val createdAt: String,
    val updatedAt: String,
    val expiresAt: String? = null,
    val fileUrl: String? = null,
    val signers: List<Signer> = emptyList(),
    val fields: List<Field> = emptyList(),
)
