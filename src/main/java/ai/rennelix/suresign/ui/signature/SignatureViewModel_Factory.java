/*
 * Builds SignatureViewModel objects for Dagger. The class stores four Providers: saved-signature
 * lookup, create, delete and set-default. Each get() asks all four for a value in that order and
 * passes them to newInstance, which calls the constructor. create() builds the factory without
 * resolving any dependency, so failures surface only when get() runs.
 */
package ai.rennelix.suresign.ui.signature;

import ai.rennelix.suresign.domain.usecase.CreateSignatureUseCase;
import ai.rennelix.suresign.domain.usecase.DeleteSignatureUseCase;
import ai.rennelix.suresign.domain.usecase.GetSavedSignaturesUseCase;
import ai.rennelix.suresign.domain.usecase.SetDefaultSignatureUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureViewModel_Factory implements Factory<SignatureViewModel> {
  /**
   * The four fields mirror the constructor's parameter order. A new dependency needs a field, a
   * constructor parameter, and matching arguments in get(), create() and newInstance.
   */
  private final Provider<GetSavedSignaturesUseCase> getSavedSignaturesUseCaseProvider;

  private final Provider<CreateSignatureUseCase> createSignatureUseCaseProvider;

  private final Provider<DeleteSignatureUseCase> deleteSignatureUseCaseProvider;

  private final Provider<SetDefaultSignatureUseCase> setDefaultSignatureUseCaseProvider;

  public SignatureViewModel_Factory(
      Provider<GetSavedSignaturesUseCase> getSavedSignaturesUseCaseProvider,
      Provider<CreateSignatureUseCase> createSignatureUseCaseProvider,
      Provider<DeleteSignatureUseCase> deleteSignatureUseCaseProvider,
      Provider<SetDefaultSignatureUseCase> setDefaultSignatureUseCaseProvider) {
    this.getSavedSignaturesUseCaseProvider = getSavedSignaturesUseCaseProvider;
    this.createSignatureUseCaseProvider = createSignatureUseCaseProvider;
    this.deleteSignatureUseCaseProvider = deleteSignatureUseCaseProvider;
    this.setDefaultSignatureUseCaseProvider = setDefaultSignatureUseCaseProvider;
  }

  @Override
  public SignatureViewModel get() {
    // The providers are read left to right, for example lookup, then create, then delete, then set
    // default. Whether two view models share a use case object depends on how each provider is
    // bound.
    return newInstance(getSavedSignaturesUseCaseProvider.get(), createSignatureUseCaseProvider.get(), deleteSignatureUseCaseProvider.get(), setDefaultSignatureUseCaseProvider.get());
  }

  /**
   * This static method does only wrapping. It checks nothing, so a null provider surfaces later as
   * an exception inside get().
   */
  public static SignatureViewModel_Factory create(
      Provider<GetSavedSignaturesUseCase> getSavedSignaturesUseCaseProvider,
      Provider<CreateSignatureUseCase> createSignatureUseCaseProvider,
      Provider<DeleteSignatureUseCase> deleteSignatureUseCaseProvider,
      Provider<SetDefaultSignatureUseCase> setDefaultSignatureUseCaseProvider) {
    return new SignatureViewModel_Factory(getSavedSignaturesUseCaseProvider, createSignatureUseCaseProvider, deleteSignatureUseCaseProvider, setDefaultSignatureUseCaseProvider);
  }

  /**
   * A plain constructor call. Callers that already hold the four use cases can use it to skip the
   * providers entirely.
   */
  public static SignatureViewModel newInstance(GetSavedSignaturesUseCase getSavedSignaturesUseCase,
      CreateSignatureUseCase createSignatureUseCase,
      DeleteSignatureUseCase deleteSignatureUseCase,
      SetDefaultSignatureUseCase setDefaultSignatureUseCase) {
    return new SignatureViewModel(getSavedSignaturesUseCase, createSignatureUseCase, deleteSignatureUseCase, setDefaultSignatureUseCase);
  }
}
