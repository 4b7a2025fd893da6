/*
 * Creates an AddSignerUseCase for the injector by passing it a DocumentRepository taken from the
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
public final class AddSignerUseCase_Factory implements Factory<AddSignerUseCase> {
  private final Provider<DocumentRepository> documentRepositoryProvider;

  public AddSignerUseCase_Factory(Provider<DocumentRepository> documentRepositoryProvider) {
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public AddSignerUseCase get() {
    // A new use case object is constructed on every call, and the repository it receives is
    // whatever the provider returns at that moment.
    return newInstance(documentRepositoryProvider.get());
  }

  public static AddSignerUseCase_Factory create(
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new AddSignerUseCase_Factory(documentRepositoryProvider);
  }

  // Lets callers that already hold a repository build the use case without a provider.
  public static AddSignerUseCase newInstance(DocumentRepository documentRepository) {
    return new AddSignerUseCase(documentRepository);
  }
}
