/*
 * Domain contract for saved signatures and token-based signing sessions, with each call wrapped in
 * Result. signField takes signatureData and signatureId as separate nullable values, so a field
 * can be signed with new data or with the id of a saved signature.
 */
package ai.rennelix.suresign.domain.repository

import ai.rennelix.suresign.domain.model.Field
import ai.rennelix.suresign.domain.model.SavedSignature
import ai.rennelix.suresign.domain.model.SignatureType
import ai.rennelix.suresign.domain.model.SigningComplete
import ai.rennelix.suresign.domain.model.SigningSession

interface SignatureRepository {
    suspend fun getSavedSignatures(): Result<List<SavedSignature>>
    suspend fun createSignature(type: SignatureType, imageData: String, isDefault: Boolean): Result<SavedSignature>
    suspend fun deleteSignature(signatureId: String): Result<Unit>
    suspend fun setDefaultSignature(signatureId: String): Result<SavedSignature>
    suspend fun getSigningSession(token: String): Result<SigningSession>
    suspend fun signField(token: String, fieldId: String, signatureData: String?, signatureId: String?): Result<Field>
    suspend fun completeSigning(token: String): Result<SigningComplete>
}
