/*
 * Builds DocumentDetailViewModel objects for Dagger. The class stores three Providers, one for
 * each use case the constructor takes. get() asks all three for a value in constructor order and
 * hands them to newInstance. create() only wraps the providers, so no dependency is resolved until
 * get() runs.
 */
package ai.rennelix.suresign.ui.documents;

import ai.rennelix.suresign.domain.usecase.DeleteDocumentUseCase;
import ai.rennelix.suresign.domain.usecase.GetDocumentDetailUseCase;
import ai.rennelix.suresign.domain.usecase.SendDocumentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentDetailViewModel_Factory implements Factory<DocumentDetailViewModel> {
  /**
   * The three providers are kept in the same order as the constructor's parameters: detail lookup,
   * send, then delete.
   */
  private final Provider<GetDocumentDetailUseCase> getDocumentDetailUseCaseProvider;

  private final Provider<SendDocumentUseCase> sendDocumentUseCaseProvider;

  private final Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider;

  public DocumentDetailViewModel_Factory(
      Provider<GetDocumentDetailUseCase> getDocumentDetailUseCaseProvider,
      Provider<SendDocumentUseCase> sendDocumentUseCaseProvider,
      Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider) {
    this.getDocumentDetailUseCaseProvider = getDocumentDetailUseCaseProvider;
    this.sendDocumentUseCaseProvider = sendDocumentUseCaseProvider;
    this.deleteDocumentUseCaseProvider = deleteDocumentUseCaseProvider;
  }

  @Override
  public DocumentDetailViewModel get() {
    // The providers are read left to right on every call. Whether the view models then share use
    // case objects depends on how each provider is bound.
    return newInstance(getDocumentDetailUseCaseProvider.get(), sendDocumentUseCaseProvider.get(), deleteDocumentUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the three providers. It does no checks and fetches nothing, so a
   * provider that fails only shows this when get() is later called.
   */
  public static DocumentDetailViewModel_Factory create(
      Provider<GetDocumentDetailUseCase> getDocumentDetailUseCaseProvider,
      Provider<SendDocumentUseCase> sendDocumentUseCaseProvider,
      Provider<DeleteDocumentUseCase> deleteDocumentUseCaseProvider) {
    return new DocumentDetailViewModel_Factory(getDocumentDetailUseCaseProvider, sendDocumentUseCaseProvider, deleteDocumentUseCaseProvider);
  }

  /**
   * This is a plain constructor call. Passing the use cases in a different order would not compile
   * unless two of them shared a type, which they do not.
   */
  public static DocumentDetailViewModel newInstance(GetDocumentDetailUseCase getDocumentDetailUseCase,
      SendDocumentUseCase sendDocumentUseCase, DeleteDocumentUseCase deleteDocumentUseCase) {
    return new DocumentDetailViewModel(getDocumentDetailUseCase, sendDocumentUseCase, deleteDocumentUseCase);
  }
}
