/*
 * Domain contract for documents and their signers; it returns Result so callers handle failures
 * without exceptions. Listing is paged by page and pageSize with an optional status filter. Upload
 * takes a local File plus a title, and each signer carries an order value.
 */
package ai.rennelix.suresign.domain.repository

import ai.rennelix.suresign.domain.model.Document
import ai.rennelix.suresign.domain.model.DocumentDetail
import ai.rennelix.suresign.domain.model.DocumentStatus
import ai.rennelix.suresign.domain.model.Signer
import java.io.File

interface DocumentRepository {
    suspend fun getDocuments(status: DocumentStatus?, page: Int, pageSize: Int): Result<List<Document>>
    suspend fun getDocument(documentId: String): Result<DocumentDetail>
    suspend fun uploadDocument(file: File, title: String): Result<Document>
    suspend fun deleteDocument(documentId: String): Result<Unit>
    suspend fun sendDocument(documentId: String): Result<Document>
    suspend fun addSigner(documentId: String, email: String, name: String, order: Int): Result<Signer>
    suspend fun removeSigner(documentId: String, signerId: String): Result<Unit>
}
