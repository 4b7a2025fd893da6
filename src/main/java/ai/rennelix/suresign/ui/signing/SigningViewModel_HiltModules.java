/*
 * Registers SigningViewModel with Hilt's view-model support. BindsModule puts the injected
 * instance into the class-keyed multibound map that Hilt's view-model factory draws from.
 * KeyModule puts the same class key into the key set that Hilt checks to decide which view models
 * it may create.
 */
package ai.rennelix.suresign.ui.signing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SigningViewModel_HiltModules {
  private SigningViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SigningViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SigningViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SigningViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
