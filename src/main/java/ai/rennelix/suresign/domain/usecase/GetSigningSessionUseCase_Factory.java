/*
 * Creates a GetSigningSessionUseCase for the injector, wiring in a SignatureRepository from the
 * stored provider.
 */
package ai.rennelix.suresign.domain.usecase;

import ai.rennelix.suresign.domain.repository.SignatureRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetSigningSessionUseCase_Factory implements Factory<GetSigningSessionUseCase> {
  private final Provider<SignatureRepository> signatureRepositoryProvider;

  public GetSigningSessionUseCase_Factory(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    // Keeps only the provider; the repository is fetched later, once per get() call.
    this.signatureRepositoryProvider = signatureRepositoryProvider;
  }

  @Override
  public GetSigningSessionUseCase get() {
    // Builds a new use case on every call; whether the same repository is reused is decided by the
    // provider, not here.
    return newInstance(signatureRepositoryProvider.get());
  }

  public static GetSigningSessionUseCase_Factory create(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    return new GetSigningSessionUseCase_Factory(signatureRepositoryProvider);
  }

  public static GetSigningSessionUseCase newInstance(SignatureRepository signatureRepository) {
    return new GetSigningSessionUseCase(signatureRepository);
  }
}
