/*
 * Domain contract for authentication. Calls report failure through Result instead of throwing, and
 * isLoggedIn exposes the session as a stream.
 */
package ai.rennelix.suresign.domain.repository

import ai.rennelix.suresign.domain.model.User
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun login(email: String, password: String): Result<User>
    suspend fun register(name: String, email: String, password: String): Result<User>
    suspend fun logout(): Result<Unit>
    suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit>
    fun isLoggedIn(): Flow<Boolean>
}
