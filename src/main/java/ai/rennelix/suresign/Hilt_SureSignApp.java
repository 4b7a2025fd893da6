/*
 * Creates the app-wide Hilt component through ApplicationComponentManager and injects the
 * SureSignApp instance into it. onCreate injects before calling super.onCreate, so injected
 * members are ready before any superclass startup code runs. The injected flag limits
 * hiltInternalInject to one run.
 */
package ai.rennelix.suresign;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would generate for {@link SureSignApp}: it builds the singleton
 * component and injects the application once.
 */
public abstract class Hilt_SureSignApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Passes this application into ApplicationContextModule, which is how @ApplicationContext
      // dependencies such as TokenManager's context are provided.
      return DaggerSureSignApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SureSignApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((SureSignApp_GeneratedInjector) generatedComponent()).injectSureSignApp(UnsafeCasts.<SureSignApp>unsafeCast(this));
    }
  }
}
