/*
 * Builds LoginViewModel objects for Dagger. The class holds one Provider for each constructor
 * dependency. Each get() asks both providers for a value and passes them to newInstance, which
 * calls the constructor. create() wraps the providers into a factory, and newInstance lets callers
 * that already hold both use cases skip the providers.
 */
package ai.rennelix.suresign.ui.auth;

import ai.rennelix.suresign.domain.usecase.IsLoggedInUseCase;
import ai.rennelix.suresign.domain.usecase.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.isLoggedInUseCaseProvider = isLoggedInUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // The arguments follow the constructor's order, login use case first. Whether each call yields
    // a new or shared use case depends on how that provider is bound.
    return newInstance(loginUseCaseProvider.get(), isLoggedInUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<IsLoggedInUseCase> isLoggedInUseCaseProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, isLoggedInUseCaseProvider);
  }

  /**
   * This is a direct constructor call with no checks, so null arguments reach LoginViewModel
   * unchanged.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      IsLoggedInUseCase isLoggedInUseCase) {
    return new LoginViewModel(loginUseCase, isLoggedInUseCase);
  }
}
