/*
 * Creates a SetDefaultSignatureUseCase for the injector, handing it a SignatureRepository taken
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
public final class SetDefaultSignatureUseCase_Factory implements Factory<SetDefaultSignatureUseCase> {
  private final Provider<SignatureRepository> signatureRepositoryProvider;

  public SetDefaultSignatureUseCase_Factory(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    // The provider is stored unresolved, so building this factory does not create or fetch a
    // repository.
    this.signatureRepositoryProvider = signatureRepositoryProvider;
  }

  @Override
  public SetDefaultSignatureUseCase get() {
    // On each call, fetch the repository, then construct a fresh use case around it; reuse of the
    // repository depends on the provider's scope.
    return newInstance(signatureRepositoryProvider.get());
  }

  public static SetDefaultSignatureUseCase_Factory create(
      Provider<SignatureRepository> signatureRepositoryProvider) {
    return new SetDefaultSignatureUseCase_Factory(signatureRepositoryProvider);
  }

  public static SetDefaultSignatureUseCase newInstance(SignatureRepository signatureRepository) {
    return new SetDefaultSignatureUseCase(signatureRepository);
  }
}
