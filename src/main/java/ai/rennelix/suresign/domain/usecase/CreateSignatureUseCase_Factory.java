/*
 * Creates a CreateSignatureUseCase for the injector by handing it a SignatureRepository from the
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
public final class CreateSignatureUseCase_Factory implements Factory<CreateSignatureUseCase> {
  private final Provider<SignatureRepository> signatureRepositoryProvider;

  public CreateSignatureUseCase_Factory(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    // Only the provider is kept; the repository itself is not looked up until get() is called.
    this.signatureRepositoryProvider = signatureRepositoryProvider;
  }

  @Override
  public CreateSignatureUseCase get() {
    // Every call returns a distinct use case built around whatever repository the provider yields
    // then.
    return newInstance(signatureRepositoryProvider.get());
  }

  public static CreateSignatureUseCase_Factory create(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    return new CreateSignatureUseCase_Factory(signatureRepositoryProvider);
  }

  public static CreateSignatureUseCase newInstance(SignatureRepository signatureRepository) {
    return new CreateSignatureUseCase(signatureRepository);
  }
}
