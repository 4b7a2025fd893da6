/*
 * Launches the app with an empty seed and, inside the activity, checks that the application is
 * SureSignApp. It also checks that a ViewModelProvider on the activity returns an instance of each
 * of the six view-model classes, which passes only if Hilt can build every one. With no session,
 * the app then shows the login screen.
 */
package ai.rennelix.suresign

import ai.rennelix.suresign.ui.auth.LoginViewModel
import ai.rennelix.suresign.ui.auth.RegisterViewModel
import ai.rennelix.suresign.ui.documents.DocumentDetailViewModel
import ai.rennelix.suresign.ui.documents.DocumentListViewModel
import ai.rennelix.suresign.ui.signature.SignatureViewModel
import ai.rennelix.suresign.ui.signing.SigningViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchTest : AppTest() {
    @Test
    fun mainActivityStartsAndHiltMakesEveryViewModel() {
        startServer("{}")
        launch().onActivity { activity ->
            assertTrue(activity.application is SureSignApp)
            val provider = ViewModelProvider(activity)
            listOf(
                LoginViewModel::class.java, RegisterViewModel::class.java, DocumentListViewModel::class.java,
                DocumentDetailViewModel::class.java, SignatureViewModel::class.java, SigningViewModel::class.java,
            ).forEach { assertTrue(it.isInstance(provider[it])) }
        }
        waitForText("Log in")
    }
}
