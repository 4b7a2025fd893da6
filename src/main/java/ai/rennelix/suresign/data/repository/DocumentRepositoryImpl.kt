package ai.rennelix.suresign.data.repository

import ai.rennelix.suresign.data.api.DocumentApi
import ai.rennelix.suresign.data.model.AddSignerRequest
import ai.rennelix.suresign.data.model.DocumentDetailResponse
import ai.rennelix.suresign.data.model.DocumentResponse
import ai.rennelix.suresign.data.model.FieldResponse
import ai.rennelix.suresign.data.model.SignerResponse
import ai.rennelix.suresign.domain.model.Document
import ai.rennelix.suresign.domain.model.DocumentDetail
import ai.rennelix.suresign.domain.model.DocumentStatus
import ai.rennelix.suresign.domain.model.Field
import ai.rennelix.suresign.domain.model.FieldType
import ai.rennelix.suresign.domain.model.Signer
import ai.rennelix.suresign.domain.model.SignerStatus
import ai.rennelix.suresign.domain.repository.DocumentRepository
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ai.rennelix.suresign.data.model.DocumentStatus as ApiDocumentStatus
import ai.rennelix.suresign.data.model.FieldType as ApiFieldType
import ai.rennelix.suresign.data.model.SignerStatus as ApiSignerStatus

/**
 * Injected implementation of `DocumentRepository`; every method is a suspend call that delegates
 * straight to `documentApi` and keeps no cache between calls.
 */
class DocumentRepositoryImpl @Inject constructor(
    private val documentApi: DocumentApi
) : DocumentRepository {

    override suspend fun getDocuments(
        status: DocumentStatus?,
        page: Int,
        pageSize: Int
    ): Result<List<Document>> {
        // The status code is not kept on failure: a non-2xx response and a 2xx response without a
        // body both become the same generic exception.
        return try {
            // A null `status` stays null, so the API receives no filter; otherwise the domain
            // constant is translated to its API twin.
            val apiStatus = status?.let { mapToApiStatus(it) }
            val response = documentApi.getDocuments(apiStatus, page, pageSize)
            // Both conditions must hold before the `!!` below, because a successful response can
            // still carry a null body.
            if (response.isSuccessful && response.body() != null) {
                // Only the `documents` list of the page body is kept; any other fields of that
                // body are dropped here.
                val documents = response.body()!!.documents.map { it.toDomain() }
                Result.success(documents)
            } else {
                Result.failure(Exception("Failed to get documents"))
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call or by the mapping above end up here as a failure
            // rather than propagating to the caller.
            Result.failure(e)
        }
    }

    override suspend fun getDocument(documentId: String): Result<DocumentDetail> {
        return try {
            val response = documentApi.getDocument(documentId)
            // A successful status with a null body is treated exactly like an HTTP error, so
            // `success` always carries a non-null detail.
            if (response.isSuccessful) {
                val document = response.body()?.toDomain()
                if (document != null) {
                    Result.success(document)
                } else {
                    Result.failure(Exception("Failed to get document"))
                }
            } else {
                Result.failure(Exception("Failed to get document"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun uploadDocument(file: File, title: String): Result<Document> {
        return try {
            // The media type is fixed to `application/pdf` whatever the file actually contains.
            // OkHttp reads the file only when the request is written, so a missing or unreadable
            // file fails inside the call and lands in the catch below.
            val requestFile = file.asRequestBody("application/pdf".toMediaType())
            // The multipart field is named `file` and uses the local file name as the uploaded
            // file name; `title` travels as a separate argument.
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)

            val response = documentApi.uploadDocument(filePart, title)
            if (response.isSuccessful) {
                val document = response.body()?.toDomain()
                if (document != null) {
                    Result.success(document)
                } else {
                    Result.failure(Exception("Failed to upload document"))
                }
            } else {
                Result.failure(Exception("Failed to upload document"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteDocument(documentId: String): Result<Unit> {
        return try {
            val response = documentApi.deleteDocument(documentId)
            // Only the status code matters here; any response body is ignored.
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to delete document"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun sendDocument(documentId: String): Result<Document> {
        return try {
            val response = documentApi.sendDocument(documentId)
            if (response.isSuccessful) {
                // On success the server returns the document summary, so callers get its updated
                // state without a separate fetch.
                val document = response.body()?.toDomain()
                if (document != null) {
                    Result.success(document)
                } else {
                    Result.failure(Exception("Failed to send document"))
                }
            } else {
                Result.failure(Exception("Failed to send document"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun addSigner(
        documentId: String,
        email: String,
        name: String,
        order: Int
    ): Result<Signer> {
        return try {
            // `order` is passed through unchanged, and this layer does no validation of email,
            // name or order.
            val request = AddSignerRequest(email = email, name = name, order = order)
            val response = documentApi.addSigner(documentId, request)
            if (response.isSuccessful) {
                val signer = response.body()?.toDomain()
                if (signer != null) {
                    Result.success(signer)
                } else {
                    Result.failure(Exception("Failed to add signer"))
                }
            } else {
                Result.failure(Exception("Failed to add signer"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun removeSigner(documentId: String, signerId: String): Result<Unit> {
        return try {
            // Like delete, success depends on the status code alone and yields `Unit`.
            val response = documentApi.removeSigner(documentId, signerId)
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to remove signer"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Exhaustive `when` over the enum, with no `else`: adding a domain status stops compilation
     * until it is mapped here and in `mapToDomainStatus`.
     */
    private fun mapToApiStatus(status: DocumentStatus): ApiDocumentStatus {
        return when (status) {
            DocumentStatus.DRAFT -> ApiDocumentStatus.DRAFT
            DocumentStatus.PENDING -> ApiDocumentStatus.PENDING
            DocumentStatus.IN_PROGRESS -> ApiDocumentStatus.IN_PROGRESS
            DocumentStatus.COMPLETED -> ApiDocumentStatus.COMPLETED
            DocumentStatus.DECLINED -> ApiDocumentStatus.DECLINED
            DocumentStatus.EXPIRED -> ApiDocumentStatus.EXPIRED
            DocumentStatus.VOIDED -> ApiDocumentStatus.VOIDED
        }
    }

    /**
     * Maps the list-item shape: `documentId` becomes `id`, and sizes and signer counts are copied
     * unchanged, so for example 3 signers with 1 signed stay 3 and 1.
     */
    private fun DocumentResponse.toDomain() = Document(
        id = documentId,
        title = title,
        status = mapToDomainStatus(status),
        createdAt = createdAt,
        updatedAt = updatedAt,
        expiresAt = expiresAt,
        fileSize = fileSize,
        pageCount = pageCount,
        signersCount = signersCount,
        signedCount = signedCount
    )

    private fun DocumentDetailResponse.toDomain() = DocumentDetail(
        id = documentId,
        title = title,
        status = mapToDomainStatus(status),
        createdAt = createdAt,
        updatedAt = updatedAt,
        expiresAt = expiresAt,
        fileUrl = fileUrl,
        signers = signers.map { it.toDomain() },
        fields = fields.map { it.toDomain() }
    )

    /**
     * `signedAt` is copied as-is, with no parsing or time zone handling.
     */
    private fun SignerResponse.toDomain() = Signer(
        id = signerId,
        email = email,
        name = name,
        order = order,
        status = mapToSignerStatus(status),
        signedAt = signedAt
    )

    /**
     * Position and size values are copied unchanged, so they keep whatever unit and origin the
     * server uses.
     */
    private fun FieldResponse.toDomain() = Field(
        id = fieldId,
        type = mapToFieldType(fieldType),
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
     * Inverse of `mapToApiStatus`; the two tables must list the same seven constants in both
     * directions for a status to survive a round trip.
     */
    private fun mapToDomainStatus(status: ApiDocumentStatus): DocumentStatus {
        return when (status) {
            ApiDocumentStatus.DRAFT -> DocumentStatus.DRAFT
            ApiDocumentStatus.PENDING -> DocumentStatus.PENDING
            ApiDocumentStatus.IN_PROGRESS -> DocumentStatus.IN_PROGRESS
            ApiDocumentStatus.COMPLETED -> DocumentStatus.COMPLETED
            ApiDocumentStatus.DECLINED -> DocumentStatus.DECLINED
            ApiDocumentStatus.EXPIRED -> DocumentStatus.EXPIRED
            ApiDocumentStatus.VOIDED -> DocumentStatus.VOIDED
        }
    }

    /**
     * Five-way name-for-name mapping; the exhaustive `when` forces an update here when the API
     * enum gains a value.
     */
    private fun mapToSignerStatus(status: ApiSignerStatus): SignerStatus {
        return when (status) {
            ApiSignerStatus.PENDING -> SignerStatus.PENDING
            ApiSignerStatus.SENT -> SignerStatus.SENT
            ApiSignerStatus.VIEWED -> SignerStatus.VIEWED
            ApiSignerStatus.SIGNED -> SignerStatus.SIGNED
            ApiSignerStatus.DECLINED -> SignerStatus.DECLINED
        }
    }

    /**
     * Field kinds are mapped one-to-one by name, and as with the other mappers, no unknown or
     * fallback type exists.
     */
    private fun mapToFieldType(type: ApiFieldType): FieldType {
        return when (type) {
            ApiFieldType.SIGNATURE -> FieldType.SIGNATURE
            ApiFieldType.INITIALS -> FieldType.INITIALS
            ApiFieldType.DATE -> FieldType.DATE
            ApiFieldType.TEXT -> FieldType.TEXT
            ApiFieldType.CHECKBOX -> FieldType.CHECKBOX
        }
    }
}
