/*
 * Builds a SignatureApi for the injector from a Retrofit instance: get() fetches Retrofit from the
 * stored provider and passes it to the static provideSignatureApi, which calls the network
 * module's INSTANCE.
 */
package ai.rennelix.suresign.di;

import ai.rennelix.suresign.data.api.SignatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSignatureApiFactory implements Factory<SignatureApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSignatureApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignatureApi get() {
    return provideSignatureApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSignatureApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSignatureApiFactory(retrofitProvider);
  }

  public static SignatureApi provideSignatureApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so get() never yields a null
    // api.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSignatureApi(retrofit));
  }
}
