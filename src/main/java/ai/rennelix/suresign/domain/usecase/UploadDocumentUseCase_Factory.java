/*
 * Creates an UploadDocumentUseCase for the injector, giving it a DocumentRepository obtained from
 * the stored provider.
 */
package ai.rennelix.suresign.domain.usecase;

import ai.rennelix.suresign.domain.repository.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UploadDocumentUseCase_Factory implements Factory<UploadDocumentUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public UploadDocumentUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    // Stores the provider only; the repository is requested later, when get() runs.
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public UploadDocumentUseCase get() {
    // Nothing is cached: every call fetches the repository and returns a distinct use case
    // instance.
    return newInstance(documentRepositoryProvider.get());
  }

  public static UploadDocumentUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new UploadDocumentUseCase_Factory(documentRepositoryProvider);
  }

  public static UploadDocumentUseCase newInstance(DocumentRepository documentRepository) {
    return new UploadDocumentUseCase(documentRepository);
  }
}
