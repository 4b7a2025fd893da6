/*
 * Saves a new signature of the given type and image data through SignatureRepository, optionally
 * as the default, and returns the repository's Result.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.model.SignatureType
import ai.rennelix.suresign.domain.repository.SignatureRepository
import javax.inject.Inject

class CreateSignatureUseCase @Inject constructor(
    private val signatureRepository: SignatureRepository
) {
    suspend operator fun invoke(type: SignatureType, imageData: String, isDefault: Boolean) =
        signatureRepository.createSignature(type, imageData, isDefault)
}
