/*
 * Creates an IsLoggedInUseCase for the injector, giving it an AuthRepository obtained from the
 * stored provider.
 */
package ai.rennelix.suresign.domain.usecase;

import ai.rennelix.suresign.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IsLoggedInUseCase_Factory implements Factory<IsLoggedInUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public IsLoggedInUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public IsLoggedInUseCase get() {
    // Fetches the repository and constructs a fresh use case each time; no result is cached in
    // this factory.
    return newInstance(authRepositoryProvider.get());
  }

  public static IsLoggedInUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new IsLoggedInUseCase_Factory(authRepositoryProvider);
  }

  // Static constructor path for callers holding a repository directly.
  public static IsLoggedInUseCase newInstance(AuthRepository authRepository) {
    return new IsLoggedInUseCase(authRepository);
  }
}
