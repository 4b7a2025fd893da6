/*
 * Registers DocumentListViewModel in Hilt's two ViewModel multibinding maps, keyed lazily by its
 * class.
 */
package ai.rennelix.suresign.ui.documents;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocumentListViewModel_HiltModules {
  private DocumentListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocumentListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching class key to the key-set map with the value true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DocumentListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
