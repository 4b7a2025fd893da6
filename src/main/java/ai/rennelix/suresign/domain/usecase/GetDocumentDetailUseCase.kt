/*
 * Loads the detailed form of one document by id from DocumentRepository and returns it as a
 * Result.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.DocumentRepository
import javax.inject.Inject

class GetDocumentDetailUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {
    suspend operator fun invoke(documentId: String) = documentRepository.getDocument(documentId)
}
