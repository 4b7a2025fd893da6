/*
 * Hosts the whole UI in one Compose tree and navigates by swapping a single remembered Screen
 * value. If the app was opened from a link, the link's last path segment becomes the signing token
 * and the app starts on the signing screen. LoginViewModel's session state then moves the user
 * between Login and Documents, and screen callbacks change the value.
 */
package ai.rennelix.suresign

import ai.rennelix.suresign.ui.auth.LoginScreen
import ai.rennelix.suresign.ui.auth.LoginViewModel
import ai.rennelix.suresign.ui.auth.RegisterScreen
import ai.rennelix.suresign.ui.documents.DocumentDetailScreen
import ai.rennelix.suresign.ui.documents.DocumentListScreen
import ai.rennelix.suresign.ui.signature.SignatureScreen
import ai.rennelix.suresign.ui.signing.SigningScreen
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened from a signing link: suresign://sign/<token>
        val signingToken = intent?.data?.lastPathSegment
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize()) {
                    SureSignNavigation(signingToken)
                }
            }
        }
    }
}

/**
 * One value per screen; DocumentDetail and Signing carry the argument their screen needs.
 */
private sealed interface Screen {
    data object Login : Screen
    data object Register : Screen
    data object Documents : Screen
    data class DocumentDetail(val documentId: String) : Screen
    data object Signatures : Screen
    data class Signing(val token: String) : Screen
}

@Composable
private fun SureSignNavigation(signingToken: String?) {
    val loginViewModel: LoginViewModel = viewModel()
    // Nullable; while it is null the effect below changes nothing, so without a signing token the
    // surface stays empty until the session is known.
    val isLoggedIn by loginViewModel.isLoggedIn.collectAsState()
    // Starts at Signing when a token came from the link, else null; remember keeps it across
    // recompositions but not across activity recreation.
    var screen by remember { mutableStateOf<Screen?>(signingToken?.let { Screen.Signing(it) }) }

    // The stored session decides between login and documents: at start, after sign-in and after sign-out
    LaunchedEffect(isLoggedIn) {
        when (isLoggedIn) {
            // Only the pre-login screens, or no screen yet, are replaced, so an open detail or
            // signing screen stays put after sign-in.
            true -> if (screen == null || screen == Screen.Login || screen == Screen.Register) screen = Screen.Documents
            // Every screen except Signing falls back to Login, so a link-opened signing flow works
            // without an account; signing out on Documents, for example, lands on Login.
            false -> if (screen !is Screen.Signing) screen = Screen.Login
            null -> Unit
        }
    }
    // On null, Login or Documents the handler is off and system back leaves the activity as usual.
    BackHandler(enabled = screen != null && screen != Screen.Login && screen != Screen.Documents) {
        // Example: back from Signing with no session goes to Login, and back from Signatures while
        // signed in goes to Documents.
        screen = when {
            screen == Screen.Register -> Screen.Login
            isLoggedIn == true -> Screen.Documents
            else -> Screen.Login
        }
    }

    when (val current = screen) {
        null -> Unit
        Screen.Login -> LoginScreen(loginViewModel, onRegisterClick = { screen = Screen.Register })
        // Each viewModel() resolves through Hilt's factory and is scoped to this activity, so
        // reopening a screen reuses the same instance.
        Screen.Register -> RegisterScreen(viewModel(), onLoginClick = { screen = Screen.Login })
        Screen.Documents -> DocumentListScreen(
            viewModel(),
            onDocumentClick = { screen = Screen.DocumentDetail(it) },
            onSignaturesClick = { screen = Screen.Signatures },
        )
        is Screen.DocumentDetail -> DocumentDetailScreen(current.documentId, viewModel(), onBack = { screen = Screen.Documents })
        Screen.Signatures -> SignatureScreen(viewModel(), onBack = { screen = Screen.Documents })
        is Screen.Signing -> SigningScreen(current.token, viewModel())
    }
}
