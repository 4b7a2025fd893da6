/*
 * Retrofit definition of the document and signer endpoints, addressed by path ids. Each returns
 * the raw Response, so the repository checks success and status codes itself. Listing is paged
 * through query parameters, and upload is a multipart request that pairs a file part with a title
 * part.
 */
package ai.rennelix.suresign.data.api

import ai.rennelix.suresign.data.model.AddSignerRequest
import ai.rennelix.suresign.data.model.DocumentDetailResponse
import ai.rennelix.suresign.data.model.DocumentListResponse
import ai.rennelix.suresign.data.model.DocumentResponse
import ai.rennelix.suresign.data.model.DocumentStatus
import ai.rennelix.suresign.data.model.SignerResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface DocumentApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so with no status filter only
     * page and page_size are sent.
     */
    @GET("documents")
    suspend fun getDocuments(
        @Query("status") status: DocumentStatus?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<DocumentListResponse>

    @GET("documents/{document_id}")
    suspend fun getDocument(@Path("document_id") documentId: String): Response<DocumentDetailResponse>

    @Multipart
    @POST("documents")
    suspend fun uploadDocument(
        @Part file: MultipartBody.Part,
        @Part("title") title: String,
    ): Response<DocumentResponse>

    /**
     * Unit because a successful delete has no body of interest; callers only check the status.
     */
    @DELETE("documents/{document_id}")
    suspend fun deleteDocument(@Path("document_id") documentId: String): Response<Unit>

    @POST("documents/{document_id}/send")
    suspend fun sendDocument(@Path("document_id") documentId: String): Response<DocumentResponse>

    @POST("documents/{document_id}/signers")
    suspend fun addSigner(
        @Path("document_id") documentId: String,
        @Body request: AddSignerRequest,
    ): Response<SignerResponse>

    @DELETE("documents/{document_id}/signers/{signer_id}")
    suspend fun removeSigner(
        @Path("document_id") documentId: String,
        @Path("signer_id") signerId: String,
    ): Response<Unit>
}
