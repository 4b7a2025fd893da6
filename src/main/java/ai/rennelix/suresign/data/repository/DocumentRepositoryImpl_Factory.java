/*
 * Builds DocumentRepositoryImpl objects for Dagger, taking a DocumentApi from the stored provider
 * at each get call.
 */
package ai.rennelix.suresign.data.repository;

import ai.rennelix.suresign.data.api.DocumentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentRepositoryImpl_Factory implements Factory<DocumentRepositoryImpl> {
  private final Provider<DocumentApi> documentApiProvider;

  public DocumentRepositoryImpl_Factory(Provider<DocumentApi> documentApiProvider) {
    this.documentApiProvider = documentApiProvider;
  }

  @Override
  public DocumentRepositoryImpl get() {
    // Each call constructs a new repository; whether the DocumentApi is shared depends only on how
    // the provider is scoped.
    return newInstance(documentApiProvider.get());
  }

  public static DocumentRepositoryImpl_Factory create(Provider<DocumentApi> documentApiProvider) {
    return new DocumentRepositoryImpl_Factory(documentApiProvider);
  }

  /**
   * Lets callers that already hold a DocumentApi build the repository without a factory instance.
   */
  public static DocumentRepositoryImpl newInstance(DocumentApi documentApi) {
    return new DocumentRepositoryImpl(documentApi);
  }
}
