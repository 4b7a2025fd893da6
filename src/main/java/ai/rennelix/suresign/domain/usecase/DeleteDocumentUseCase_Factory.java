/*
 * Creates a DeleteDocumentUseCase for the injector, injecting a DocumentRepository obtained from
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
public final class DeleteDocumentUseCase_Factory implements Factory<DeleteDocumentUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public DeleteDocumentUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public DeleteDocumentUseCase get() {
    // Resolves the repository per call and builds a new use case each time; any sharing of the
    // repository depends on that provider's scope.
    return newInstance(documentRepositoryProvider.get());
  }

  public static DeleteDocumentUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new DeleteDocumentUseCase_Factory(documentRepositoryProvider);
  }

  // Same construction as get(), but with a caller-supplied repository instead of a provider.
  public static DeleteDocumentUseCase newInstance(DocumentRepository documentRepository) {
    return new DeleteDocumentUseCase(documentRepository);
  }
}
