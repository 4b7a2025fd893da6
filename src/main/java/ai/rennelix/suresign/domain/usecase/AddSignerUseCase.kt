/*
 * Passes a new signer for a document to DocumentRepository; order defaults to 1 when the caller
 * gives none.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.DocumentRepository
import javax.inject.Inject

class AddSignerUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {
    suspend operator fun invoke(documentId: String, email: String, name: String, order: Int = 1) =
        documentRepository.addSigner(documentId, email, name, order)
}
