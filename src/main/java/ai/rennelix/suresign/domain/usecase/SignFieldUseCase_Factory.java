/*
 * Creates a SignFieldUseCase for the injector, supplying a SignatureRepository from the stored
 * provider.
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
public final class SignFieldUseCase_Factory implements Factory<SignFieldUseCase> {
  private final Provider<SignatureRepository> signatureRepositoryProvider;

  public SignFieldUseCase_Factory(Provider<SignatureRepository> signatureRepositoryProvider) {
    this.signatureRepositoryProvider = signatureRepositoryProvider;
  }

  @Override
  public SignFieldUseCase get() {
    // A new use case is built on every call, each time with the repository the provider returns at
    // that point.
    return newInstance(signatureRepositoryProvider.get());
  }

  public static SignFieldUseCase_Factory create(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    return new SignFieldUseCase_Factory(signatureRepositoryProvider);
  }

  // Same construction as get(), for callers that already hold the repository.
  public static SignFieldUseCase newInstance(SignatureRepository signatureRepository) {
    return new SignFieldUseCase(signatureRepository);
  }
}
