/*
 * Creates a GetSavedSignaturesUseCase for the injector, handing it a SignatureRepository taken
 * from the stored provider.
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
public final class GetSavedSignaturesUseCase_Factory implements Factory<GetSavedSignaturesUseCase> {
  private final Provider<SignatureRepository> signatureRepositoryProvider;

  public GetSavedSignaturesUseCase_Factory(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    this.signatureRepositoryProvider = signatureRepositoryProvider;
  }

  @Override
  public GetSavedSignaturesUseCase get() {
    // The repository lookup happens here, once per call, rather than when the factory is built,
    // and each call also creates a new use case.
    return newInstance(signatureRepositoryProvider.get());
  }

  public static GetSavedSignaturesUseCase_Factory create(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    return new GetSavedSignaturesUseCase_Factory(signatureRepositoryProvider);
  }

  // Usable without a provider when a repository instance is already available.
  public static GetSavedSignaturesUseCase newInstance(SignatureRepository signatureRepository) {
    return new GetSavedSignaturesUseCase(signatureRepository);
  }
}
