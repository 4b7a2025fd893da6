/*
 * Builds SignatureRepositoryImpl objects for Dagger, taking a SignatureApi from the stored
 * provider at each get call.
 */
package ai.rennelix.suresign.data.repository;

import ai.rennelix.suresign.data.api.SignatureApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureRepositoryImpl_Factory implements Factory<SignatureRepositoryImpl> {
  private final Provider<SignatureApi> signatureApiProvider;

  public SignatureRepositoryImpl_Factory(Provider<SignatureApi> signatureApiProvider) {
    this.signatureApiProvider = signatureApiProvider;
  }

  @Override
  public SignatureRepositoryImpl get() {
    // Each call constructs a new repository; whether the SignatureApi is shared across calls
    // depends only on how the provider is scoped.
    return newInstance(signatureApiProvider.get());
  }

  public static SignatureRepositoryImpl_Factory create(
      Provider<SignatureApi> signatureApiProvider) {
    return new SignatureRepositoryImpl_Factory(signatureApiProvider);
  }

  /**
   * Lets callers that already hold a SignatureApi build the repository without a factory instance.
   */
  public static SignatureRepositoryImpl newInstance(SignatureApi signatureApi) {
    return new SignatureRepositoryImpl(signatureApi);
  }
}
