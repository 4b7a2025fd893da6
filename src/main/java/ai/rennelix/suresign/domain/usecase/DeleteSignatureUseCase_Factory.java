/*
 * Creates a DeleteSignatureUseCase for the injector, passing it a SignatureRepository pulled from
 * the stored provider.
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
public final class DeleteSignatureUseCase_Factory implements Factory<DeleteSignatureUseCase> {
  private final Provider<SignatureRepository> signatureRepositoryProvider;

  public DeleteSignatureUseCase_Factory(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    // Holding the provider rather than a repository defers lookup until get(), so constructing
    // this factory fetches nothing.
    this.signatureRepositoryProvider = signatureRepositoryProvider;
  }

  @Override
  public DeleteSignatureUseCase get() {
    // Returns a fresh use case on each call; the factory itself keeps no instance.
    return newInstance(signatureRepositoryProvider.get());
  }

  public static DeleteSignatureUseCase_Factory create(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    return new DeleteSignatureUseCase_Factory(signatureRepositoryProvider);
  }

  public static DeleteSignatureUseCase newInstance(SignatureRepository signatureRepository) {
    return new DeleteSignatureUseCase(signatureRepository);
  }
}
