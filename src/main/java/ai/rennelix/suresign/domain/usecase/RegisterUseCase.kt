/*
 * Creates an account through AuthRepository; in AuthRepositoryImpl, a successful registration also
 * signs the new user in.
 */
package ai.rennelix.suresign.domain.usecase

import ai.rennelix.suresign.domain.repository.AuthRepository
import javax.inject.Inject

class RegisterUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(name: String, email: String, password: String) =
        authRepository.register(name, email, password)
}
