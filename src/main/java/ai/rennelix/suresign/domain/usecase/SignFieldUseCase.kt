/*
 * Signs one field of a signing session through SignatureRepository; signatureData and signatureId
 * are both optional and passed on unchanged.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.SignatureRepository
import javax.inject.Inject

class SignFieldUseCase @Inject constructor(
    private val signatureRepository: SignatureRepository
) {
    suspend operator fun invoke(token: String, fieldId: String, signatureData: String?, signatureId: String?) =
        signatureRepository.signField(token, fieldId, signatureData, signatureId)
}
