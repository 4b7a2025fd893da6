/*
 * Signs in through AuthRepository, which stores the session when sign-in succeeds.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.AuthRepository
import javax.inject.Inject

class LoginUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(email: String, password: String) = authRepository.login(email, password)
}
