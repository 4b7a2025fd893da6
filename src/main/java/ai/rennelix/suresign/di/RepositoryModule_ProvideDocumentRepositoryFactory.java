/*
 * Builds a DocumentRepository for the injector: get() takes a DocumentApi from the stored provider
 * and hands it to the static provideDocumentRepository, which calls the repository module's
 * INSTANCE.
 */
package ai.rennelix.suresign.di;

import ai.rennelix.suresign.data.api.DocumentApi;
import ai.rennelix.suresign.domain.repository.DocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideDocumentRepositoryFactory implements Factory<DocumentRepository> {
  private final Provider<DocumentApi> documentApiProvider;

  public RepositoryModule_ProvideDocumentRepositoryFactory(Provider<DocumentApi> documentApiProvider) {
    this.documentApiProvider = documentApiProvider;
  }

  @Override
  public DocumentRepository get() {
    // Nothing is cached here; every call fetches the api again and asks the module for a
    // repository, so any reuse comes from the provider's scoping.
    return provideDocumentRepository(documentApiProvider.get());
  }

  public static RepositoryModule_ProvideDocumentRepositoryFactory create(
      Provider<DocumentApi> documentApiProvider) {
    return new RepositoryModule_ProvideDocumentRepositoryFactory(documentApiProvider);
  }

  public static DocumentRepository provideDocumentRepository(DocumentApi documentApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDocumentRepository(documentApi));
  }
}
