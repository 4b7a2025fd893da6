/*
 * Retrofit definition of two groups of calls. Saved signatures live under signatures/. The signing
 * flow lives under signing/{token}, where the token, such as the one MainActivity reads from a
 * link, identifies the session. getSigningSession loads that session, signField posts one field at
 * a time and completeSigning finishes it.
 */
package ai.rennelix.suresign.data.api

import ai.rennelix.suresign.data.model.CreateSignatureRequest
import ai.rennelix.suresign.data.model.FieldResponse
import ai.rennelix.suresign.data.model.SavedSignatureResponse
import ai.rennelix.suresign.data.model.SignFieldRequest
import ai.rennelix.suresign.data.model.SigningCompleteResponse
import ai.rennelix.suresign.data.model.SigningSessionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SignatureApi {

    @GET("signatures")
    suspend fun getSavedSignatures(): Response<List<SavedSignatureResponse>>

    @POST("signatures")
    suspend fun createSignature(@Body request: CreateSignatureRequest): Response<SavedSignatureResponse>

    @DELETE("signatures/{signature_id}")
    suspend fun deleteSignature(@Path("signature_id") signatureId: String): Response<Unit>

    @POST("signatures/{signature_id}/default")
    suspend fun setDefaultSignature(@Path("signature_id") signatureId: String): Response<SavedSignatureResponse>

    @GET("signing/{token}")
    suspend fun getSigningSession(@Path("token") token: String): Response<SigningSessionResponse>

    /**
     * One request per field; the token and field id go in the path and the signature content goes
     * in the body.
     */
    @POST("signing/{token}/fields/{field_id}")
    suspend fun signField(
        @Path("token") token: String,
        @Path("field_id") fieldId: String,
        @Body request: SignFieldRequest,
    ): Response<FieldResponse>

    @POST("signing/{token}/complete")
    suspend fun completeSigning(@Path("token") token: String): Response<SigningCompleteResponse>
}
