/*
 * Fetches one page of documents. With no arguments it asks for page 1 with 20 items and a null
 * status, meaning no filter.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.model.DocumentStatus
import ai.rennelix.suresign.domain.repository.DocumentRepository
import javax.inject.Inject

class GetDocumentsUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {
    suspend operator fun invoke(status: DocumentStatus? = null, page: Int = 1, pageSize: Int = 20) =
        documentRepository.getDocuments(status, page, pageSize)
}
