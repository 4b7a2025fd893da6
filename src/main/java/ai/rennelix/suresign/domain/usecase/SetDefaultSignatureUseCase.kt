/*
 * Makes the saved signature with this id the default through SignatureRepository and returns the
 * signature it gets back.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.SignatureRepository
import javax.inject.Inject

class SetDefaultSignatureUseCase @Inject constructor(
    private val signatureRepository: SignatureRepository
) {
    suspend operator fun invoke(signatureId: String) = signatureRepository.setDefaultSignature(signatureId)
}
