/*
 * Builds DocumentListViewModel objects for Dagger. The class keeps a Provider for the
 * document-list use case and one for the logout use case. get() asks each for a value and passes
 * both to newInstance, which calls the constructor. create() just wraps the providers.
 */
package ai.rennelix.suresign.ui.documents;

import ai.rennelix.suresign.domain.usecase.GetDocumentsUseCase;
import ai.rennelix.suresign.domain.usecase.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentListViewModel_Factory implements Factory<DocumentListViewModel> {
  private final Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public DocumentListViewModel_Factory(Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.getDocumentsUseCaseProvider = getDocumentsUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * The arguments follow constructor order, documents first and logout second, so swapping the
   * fields would not compile.
   */
  @Override
  public DocumentListViewModel get() {
    return newInstance(getDocumentsUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static DocumentListViewModel_Factory create(
      Provider<GetDocumentsUseCase> getDocumentsUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new DocumentListViewModel_Factory(getDocumentsUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * This is a direct constructor call with no checks, so whatever values are passed reach
   * DocumentListViewModel unchanged.
   */
  public static DocumentListViewModel newInstance(GetDocumentsUseCase getDocumentsUseCase,
      LogoutUseCase logoutUseCase) {
    return new DocumentListViewModel(getDocumentsUseCase, logoutUseCase);
  }
}
