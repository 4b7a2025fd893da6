/*
 * Builds a SignatureRepository for the injector from a SignatureApi, which is fetched from the
 * stored provider on each get() and passed to the static provideSignatureRepository on the
 * repository module's INSTANCE.
 */
package ai.rennelix.suresign.di;

import ai.rennelix.suresign.data.api.SignatureApi;
import ai.rennelix.suresign.domain.repository.SignatureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideSignatureRepositoryFactory implements Factory<SignatureRepository> {
  private final Provider<SignatureApi> signatureApiProvider;

  public RepositoryModule_ProvideSignatureRepositoryFactory(
      Provider<SignatureApi> signatureApiProvider) {
    this.signatureApiProvider = signatureApiProvider;
  }

  @Override
  public SignatureRepository get() {
    return provideSignatureRepository(signatureApiProvider.get());
  }

  public static RepositoryModule_ProvideSignatureRepositoryFactory create(
      Provider<SignatureApi> signatureApiProvider) {
    return new RepositoryModule_ProvideSignatureRepositoryFactory(signatureApiProvider);
  }

  public static SignatureRepository provideSignatureRepository(SignatureApi signatureApi) {
    // A null return from the module method makes checkNotNullFromProvides throw, so consumers of
    // this factory never see a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSignatureRepository(signatureApi));
  }
}
