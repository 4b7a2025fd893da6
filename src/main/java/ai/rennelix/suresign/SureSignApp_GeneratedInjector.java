/*
 * Declares one injection method that receives the SureSignApp instance to fill.
 */
package ai.rennelix.suresign;

public interface SureSignApp_GeneratedInjector {
  void injectSureSignApp(SureSignApp sureSignApp);
}
