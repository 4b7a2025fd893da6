/*
 * Creates a GetDocumentDetailUseCase for the injector, supplying a DocumentRepository drawn from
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
public final class GetDocumentDetailUseCase_Factory implements Factory<GetDocumentDetailUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public GetDocumentDetailUseCase_Factory(
      Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public GetDocumentDetailUseCase get() {
    // Each invocation fetches the repository anew and constructs a separate use case; this factory
    // caches neither.
    return newInstance(documentRepositoryProvider.get());
  }

  public static GetDocumentDetailUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    // create and the public constructor are equivalent; both just capture the provider for later
    // get() calls.
    return new GetDocumentDetailUseCase_Factory(documentRepositoryProvider);
  }

  public static GetDocumentDetailUseCase newInstance(DocumentRepository documentRepository) {
    return new GetDocumentDetailUseCase(documentRepository);
  }
}
