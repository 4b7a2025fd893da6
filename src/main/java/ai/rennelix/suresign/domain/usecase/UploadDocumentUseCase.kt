/*
 * Uploads a local file under the given title through DocumentRepository and returns the created
 * Document in a Result.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.DocumentRepository
import java.io.File
import javax.inject.Inject

class UploadDocumentUseCase @Inject constructor(
    private val documentRepository: DocumentRepository
) {
    suspend operator fun invoke(file: File, title: String) = documentRepository.uploadDocument(file, title)
}
