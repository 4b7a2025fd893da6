/*
 * Creates a CompleteSigningUseCase for the injector, supplying it with a SignatureRepository taken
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
public final class CompleteSigningUseCase_Factory implements Factory<CompleteSigningUseCase> {
  private final Provider<SignatureRepository> signatureRepositoryProvider;

  public CompleteSigningUseCase_Factory(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    this.signatureRepositoryProvider = signatureRepositoryProvider;
  }

  @Override
  public CompleteSigningUseCase get() {
    // The repository is resolved at each call rather than at construction, and each call yields a
    // new use case instance.
    return newInstance(signatureRepositoryProvider.get());
  }

  public static CompleteSigningUseCase_Factory create(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    return new CompleteSigningUseCase_Factory(signatureRepositoryProvider);
  }

  public static CompleteSigningUseCase newInstance(SignatureRepository signatureRepository) {
    // Static entry point that the get() path shares, usable directly when the repository is
    // already in hand.
    return new CompleteSigningUseCase(signatureRepository);
  }
}
