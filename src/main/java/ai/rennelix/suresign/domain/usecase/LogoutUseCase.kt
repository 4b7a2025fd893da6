/*
 * Ends the session through AuthRepository; AuthRepositoryImpl clears local data even when the
 * server call fails.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.AuthRepository
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke() = authRepository.logout()
}
