package ai.rennelix.suresign.data.repository

import ai.rennelix.suresign.data.api.SignatureApi
import ai.rennelix.suresign.data.model.CreateSignatureRequest
import ai.rennelix.suresign.data.model.FieldResponse
import ai.rennelix.suresign.data.model.SavedSignatureResponse
import ai.rennelix.suresign.data.model.SignFieldRequest
import ai.rennelix.suresign.data.model.SigningSessionResponse
import ai.rennelix.suresign.domain.model.Field
import ai.rennelix.suresign.domain.model.FieldType
import ai.rennelix.suresign.domain.model.SavedSignature
import ai.rennelix.suresign.domain.model.SignatureType
import ai.rennelix.suresign.domain.model.SigningComplete
import ai.rennelix.suresign.domain.model.SigningSession
import ai.rennelix.suresign.domain.repository.SignatureRepository
import javax.inject.Inject

/**
 * Receives its SignatureApi through constructor injection and serves as the data-layer
 * implementation of SignatureRepository.
 */
class SignatureRepositoryImpl @Inject constructor(
    private val signatureApi: SignatureApi
) : SignatureRepository {

    override suspend fun getSavedSignatures(): Result<List<SavedSignature>> {
        return try {
            val response = signatureApi.getSavedSignatures()
            // Both checks are needed before body()!!: a successful status with a null body yields
            // a failure result instead of a NullPointerException.
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!.map { it.toDomain() })
            } else {
                Result.failure(Exception("Failed to get signatures"))
            }
        } catch (e: Exception) {
            // Any exception from the request or from mapping the body becomes a failure result and
            // is not thrown to the caller.
            Result.failure(e)
        }
    }

    override suspend fun createSignature(type: SignatureType, imageData: String, isDefault: Boolean): Result<SavedSignature> {
        return try {
            // The domain SignatureType is converted to the API enum, while imageData and isDefault
            // are sent unchanged.
            val request = CreateSignatureRequest(
                type = type.toApiType(),
                imageData = imageData,
                isDefault = isDefault
            )
            val response = signatureApi.createSignature(request)
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!.toDomain())
            } else {
                Result.failure(Exception("Failed to create signature"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteSignature(signatureId: String): Result<Unit> {
        return try {
            val response = signatureApi.deleteSignature(signatureId)
            // Only the status is checked here, so a successful response with an empty body still
            // gives success(Unit).
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to delete signature"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setDefaultSignature(signatureId: String): Result<SavedSignature> {
        return try {
            // The returned signature is mapped from the response body, so the caller gets the
            // server's view of the new default.
            val response = signatureApi.setDefaultSignature(signatureId)
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!.toDomain())
            } else {
                Result.failure(Exception("Failed to set default signature"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getSigningSession(token: String): Result<SigningSession> {
        return try {
            // The token selects the signing session; the token-based calls that follow use the
            // same value.
            val response = signatureApi.getSigningSession(token)
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!.toDomain())
            } else {
                Result.failure(Exception("Failed to get signing session"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun signField(token: String, fieldId: String, signatureData: String?, signatureId: String?): Result<Field> {
        return try {
            // A null signatureData is sent as an empty string, but a null signatureId stays null.
            // For example, signing with only a saved signature id sends signatureData "" together
            // with that id.
            val request = SignFieldRequest(
                signatureData = signatureData ?: "",
                signatureId = signatureId
            )
            val response = signatureApi.signField(token, fieldId, request)
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!.toDomain())
            } else {
                Result.failure(Exception("Failed to sign field"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun completeSigning(token: String): Result<SigningComplete> {
        return try {
            val response = signatureApi.completeSigning(token)
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                // The message, documentId and signedAt fields are copied positionally into
                // SigningComplete, and the rest of the body is not used.
                Result.success(SigningComplete(body.message, body.documentId, body.signedAt))
            } else {
                Result.failure(Exception("Failed to complete signing"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * This when is an expression over an enum, so it must cover every value. Adding a domain
     * SignatureType without a branch here stops compilation.
     */
    private fun SignatureType.toApiType(): ai.rennelix.suresign.data.model.SignatureType = when (this) {
        SignatureType.DRAWN -> ai.rennelix.suresign.data.model.SignatureType.DRAWN
        SignatureType.TYPED -> ai.rennelix.suresign.data.model.SignatureType.TYPED
        SignatureType.UPLOADED -> ai.rennelix.suresign.data.model.SignatureType.UPLOADED
    }

    /**
     * Inverse of toApiType, used when reading the type back from SavedSignatureResponse.
     */
    private fun ai.rennelix.suresign.data.model.SignatureType.toDomainType(): SignatureType = when (this) {
        ai.rennelix.suresign.data.model.SignatureType.DRAWN -> SignatureType.DRAWN
        ai.rennelix.suresign.data.model.SignatureType.TYPED -> SignatureType.TYPED
        ai.rennelix.suresign.data.model.SignatureType.UPLOADED -> SignatureType.UPLOADED
    }

    private fun SavedSignatureResponse.toDomain() = SavedSignature(
        id = signatureId,
        type = type.toDomainType(),
        imageUrl = imageUrl,
        isDefault = isDefault,
        createdAt = createdAt
    )

    private fun SigningSessionResponse.toDomain() = SigningSession(
        sessionId = sessionId,
        documentId = document.documentId,
        documentTitle = document.title,
        signerEmail = signerInfo.email,
        signerName = signerInfo.name,
        fieldsToSign = fieldsToSign.map { it.toDomain() },
        completedFields = completedFields,
        totalFields = totalFields
    )

    /**
     * fieldId becomes id and fieldType is converted, while page, position, size, signer, required
     * and value are copied as they are.
     */
    private fun FieldResponse.toDomain() = Field(
        id = fieldId,
        type = fieldType.toDomainType(),
        page = page,
        x = x,
        y = y,
        width = width,
        height = height,
        signerId = signerId,
        required = required,
        value = value
    )

    /**
     * Maps the five API field types one to one, and as an exhaustive when expression it fails to
     * compile if a value has no branch.
     */
    private fun ai.rennelix.suresign.data.model.FieldType.toDomainType(): FieldType = when (this) {
        ai.rennelix.suresign.data.model.FieldType.SIGNATURE -> FieldType.SIGNATURE
        ai.rennelix.suresign.data.model.FieldType.INITIALS -> FieldType.INITIALS
        ai.rennelix.suresign.data.model.FieldType.DATE -> FieldType.DATE
        ai.rennelix.suresign.data.model.FieldType.TEXT -> FieldType.TEXT
        ai.rennelix.suresign.data.model.FieldType.CHECKBOX -> FieldType.CHECKBOX
    }
}
