/*
 * Supplies the key-set entry for DocumentDetailViewModel as a Dagger Factory. get() and provide()
 * both return the value of KeyModule.provide().
 */
package ai.rennelix.suresign.ui.documents;

import dagger.internal.Factory;

public final class DocumentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DocumentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance. The class has no state, so one object serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DocumentDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is loaded on first use, which creates INSTANCE once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DocumentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocumentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
