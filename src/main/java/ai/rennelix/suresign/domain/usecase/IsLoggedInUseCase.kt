/*
 * Not suspending: returns AuthRepository's session Flow for callers to collect over time.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.AuthRepository
import javax.inject.Inject

class IsLoggedInUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    operator fun invoke() = authRepository.isLoggedIn()
}
