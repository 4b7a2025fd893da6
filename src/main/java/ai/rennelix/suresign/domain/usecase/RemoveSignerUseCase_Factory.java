/*
 * Creates a RemoveSignerUseCase for the injector, passing it a DocumentRepository supplied by the
 * stored provider.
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
public final class RemoveSignerUseCase_Factory implements Factory<RemoveSignerUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public RemoveSignerUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public RemoveSignerUseCase get() {
    // Repository lookup is deferred to this call and repeated on each one, and every call returns
    // a separate use case.
    return newInstance(documentRepositoryProvider.get());
  }

  public static RemoveSignerUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    // Only wraps the provider; no repository is requested yet.
    return new RemoveSignerUseCase_Factory(documentRepositoryProvider);
  }

  public static RemoveSignerUseCase newInstance(DocumentRepository documentRepository) {
    return new RemoveSignerUseCase(documentRepository);
  }
}
