/*
 * Creates a SendDocumentUseCase for the injector from a DocumentRepository that the stored
 * provider returns.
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
public final class SendDocumentUseCase_Factory implements Factory<SendDocumentUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public SendDocumentUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public SendDocumentUseCase get() {
    // Each call asks the provider again and builds a new use case, so this factory holds no state
    // beyond the provider.
    return newInstance(documentRepositoryProvider.get());
  }

  public static SendDocumentUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new SendDocumentUseCase_Factory(documentRepositoryProvider);
  }

  public static SendDocumentUseCase newInstance(DocumentRepository documentRepository) {
    // Also reachable directly with an existing repository, bypassing the provider.
    return new SendDocumentUseCase(documentRepository);
  }
}
