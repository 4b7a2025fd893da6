/*
 * Returns the saved signatures from SignatureRepository as a Result holding a list.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.SignatureRepository
import javax.inject.Inject

class GetSavedSignaturesUseCase @Inject constructor(
    private val signatureRepository: SignatureRepository
) {
    suspend operator fun invoke() = signatureRepository.getSavedSignatures()
}
