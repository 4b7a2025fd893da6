/*
 * Supplies the key-set entry for SignatureViewModel as a Dagger Factory. get() and provide() both
 * return the value of KeyModule.provide().
 */
package ai.rennelix.suresign.ui.signature;

import dagger.internal.Factory;

public final class SignatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out one shared instance. The class has no fields, so reusing it is harmless.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignatureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on first access, so INSTANCE is built once without locking.
   */
  private static final class InstanceHolder {
    private static final SignatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
