/*
 * Creates a GetDocumentsUseCase for the injector from a DocumentRepository that the stored
 * provider supplies.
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
public final class GetDocumentsUseCase_Factory implements Factory<GetDocumentsUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetDocumentsUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetDocumentsUseCase get() {
    // No instance is retained between calls, so two get() calls give two use case objects,
    // possibly sharing one repository if its provider is scoped.
    return newInstance(documentRepositoryProvider.get());
  }

  public static GetDocumentsUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new GetDocumentsUseCase_Factory(documentRepositoryProvider);
  }

  public static GetDocumentsUseCase newInstance(DocumentRepository documentRepository) {
    // Direct construction path shared with get().
    return new GetDocumentsUseCase(documentRepository);
  }
}
