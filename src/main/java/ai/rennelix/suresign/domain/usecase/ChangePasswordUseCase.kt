/*
 * Passes the old and new passwords to AuthRepository; the Result fails when the server rejects the
 * change.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.AuthRepository
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(oldPassword: String, newPassword: String) =
        authRepository.changePassword(oldPassword, newPassword)
}
