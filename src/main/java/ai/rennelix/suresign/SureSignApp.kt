/*
 * Application class whose base builds and injects the app-wide Hilt component.
 */
package ai.rennelix.suresign

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class SureSignApp : Hilt_SureSignApp()
