/*
 * Declares one injection method that receives the MainActivity instance to fill.
 */
package ai.rennelix.suresign;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
