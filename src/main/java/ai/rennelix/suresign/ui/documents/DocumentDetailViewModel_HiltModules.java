/*
 * Registers DocumentDetailViewModel in Hilt's two ViewModel multibinding maps, using a lazy class
 * key.
 */
package ai.rennelix.suresign.ui.documents;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocumentDetailViewModel_HiltModules {
  private DocumentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocumentDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the matching class key into the key-set map with the value true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DocumentDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
