/*
 * Retrofit definition of the authentication endpoints. Each suspend call returns the raw Response,
 * so AuthRepositoryImpl can branch on status codes such as 401 on login and 409 on register
 * instead of catching HTTP exceptions.
 */
package ai.rennelix.suresign.data.api

import ai.rennelix.suresign.data.model.ChangePasswordRequest
import ai.rennelix.suresign.data.model.LoginRequest
import ai.rennelix.suresign.data.model.MessageResponse
import ai.rennelix.suresign.data.model.RefreshTokenRequest
import ai.rennelix.suresign.data.model.RegisterRequest
import ai.rennelix.suresign.data.model.TokenResponse
import ai.rennelix.suresign.data.model.UserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<UserResponse>

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<TokenResponse>

    @GET("auth/me")
    suspend fun getCurrentUser(): Response<UserResponse>

    /**
     * Sends the stored refresh token in the body; AuthRepositoryImpl skips this call entirely when
     * none is stored.
     */
    @POST("auth/logout")
    suspend fun logout(@Body request: RefreshTokenRequest): Response<MessageResponse>

    @POST("auth/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<MessageResponse>
}
