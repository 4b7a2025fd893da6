/*
 * Implements AuthRepository on AuthApi and TokenManager, turning HTTP responses and thrown
 * exceptions into Result values with readable messages. Login takes two calls: tokens are saved
 * before auth/me is requested, then the user is saved. Any failure after the tokens are stored
 * clears the session. Register hands over to login on success, and logout always clears local
 * data, whatever the server returns.
 */
package ai.rennelix.suresign.data.repository

import ai.rennelix.suresign.data.api.AuthApi
import ai.rennelix.suresign.data.local.TokenManager
import ai.rennelix.suresign.data.model.ChangePasswordRequest
import ai.rennelix.suresign.data.model.LoginRequest
import ai.rennelix.suresign.data.model.RefreshTokenRequest
import ai.rennelix.suresign.data.model.RegisterRequest
import ai.rennelix.suresign.data.model.UserResponse
import ai.rennelix.suresign.domain.model.User
import ai.rennelix.suresign.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AuthRepositoryImpl @Inject constructor(
    private val authApi: AuthApi,
    private val tokenManager: TokenManager
) : AuthRepository {

    /**
     * Example: a 401 from auth/login fails with "Invalid email or password" and stores nothing. A
     * 200 with tokens followed by a failing auth/me stores the tokens, then clears them and fails.
     */
    override suspend fun login(email: String, password: String): Result<User> {
        return try {
            val response = authApi.login(LoginRequest(email = email, password = password))
            // body() is null for error responses, so both checks are needed before the tokens are
            // used.
            val tokens = response.body()
            if (response.isSuccessful && tokens != null) {
                tokenManager.saveTokens(tokens.accessToken, tokens.refreshToken)
                val userResponse = authApi.getCurrentUser()
                val user = userResponse.body()
                if (userResponse.isSuccessful && user != null) {
                    tokenManager.saveUser(user.userId, user.email, user.name)
                    Result.success(user.toDomain())
                } else {
                    // The tokens are already stored at this point; clearing them keeps a
                    // half-finished login from leaving tokens with no user.
                    tokenManager.clear()
                    Result.failure(Exception("Failed to get user"))
                }
            } else if (response.code() == 401) {
                Result.failure(Exception("Invalid email or password"))
            } else {
                Result.failure(Exception("Login failed"))
            }
        } catch (e: Exception) {
            // Network or parsing errors at any step, including after the tokens were saved, end
            // here, so no partial session remains.
            tokenManager.clear()
            Result.failure(e)
        }
    }

    override suspend fun register(name: String, email: String, password: String): Result<User> {
        return try {
            val response = authApi.register(RegisterRequest(email = email, password = password, name = name))
            if (response.isSuccessful) {
                // The new account is signed in right away with the same credentials, so the result
                // and any failure message come from login.
                login(email, password)
            } else if (response.code() == 409) {
                Result.failure(Exception("Email already registered"))
            } else {
                Result.failure(Exception("Registration failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun logout(): Result<Unit> {
        return try {
            val refreshToken = tokenManager.getRefreshTokenSync()
            // With no stored refresh token the server call is skipped, but the finally block still
            // clears the local session.
            if (refreshToken != null) {
                authApi.logout(RefreshTokenRequest(refreshToken))
            }
            Result.success(Unit)
        } catch (e: Exception) {
            // The logout response code is not checked either; the result is success whether the
            // call returns or throws.
            Result.success(Unit)
        } finally {
            // The local session ends even when the server can't be reached
            tokenManager.clear()
        }
    }

    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit> {
        return try {
            val response = authApi.changePassword(ChangePasswordRequest(oldPassword, newPassword))
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Failed to change password"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Passes TokenManager's flow straight through, so it follows stored data rather than asking
     * the server.
     */
    override fun isLoggedIn(): Flow<Boolean> = tokenManager.isLoggedIn

    /**
     * Maps the wire model to the domain User, renaming userId to id.
     */
    private fun UserResponse.toDomain() = User(
        id = userId,
        email = email,
        name = name,
        organizationId = organizationId,
        emailVerified = emailVerified
    )
}
