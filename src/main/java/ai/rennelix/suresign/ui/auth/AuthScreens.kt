/*
 * Draws the login and registration forms from their view models' ui state. Each field shows its
 * value from the state plus an optional error given as a string resource, and typing goes back to
 * the view model's change handlers. Both screens share AuthForm for layout and a top-level error,
 * AuthField for the inputs and SubmitButton for submitting. The screens keep no state of their
 * own, so the state flows decide everything shown.
 */
package ai.rennelix.suresign.ui.auth

import ai.rennelix.suresign.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun LoginScreen(viewModel: LoginViewModel, onRegisterClick: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    // Login state holds its error as a string resource id, which is turned into text here;
    // RegisterScreen below passes its error through as ready text.
    AuthForm(error = uiState.error?.let { stringResource(it) }) {
        AuthField(R.string.email, uiState.email, viewModel::onEmailChange, uiState.emailError)
        AuthField(R.string.password, uiState.password, viewModel::onPasswordChange, uiState.passwordError, password = true)
        // The button only calls login on the view model; no checks run in the UI, and field errors
        // come back through uiState.
        SubmitButton(R.string.login, uiState.isLoading, viewModel::login)
        TextButton(onClick = onRegisterClick, content = { Text(stringResource(R.string.no_account)) })
    }
}

@Composable
fun RegisterScreen(viewModel: RegisterViewModel, onLoginClick: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    // Passed as it stands, so the register state's error is already text rather than a resource
    // id.
    AuthForm(error = uiState.error) {
        AuthField(R.string.name, uiState.name, viewModel::onNameChange, uiState.nameError)
        AuthField(R.string.email, uiState.email, viewModel::onEmailChange, uiState.emailError)
        AuthField(R.string.password, uiState.password, viewModel::onPasswordChange, uiState.passwordError, password = true)
        AuthField(
            R.string.confirm_password,
            uiState.confirmPassword,
            viewModel::onConfirmPasswordChange,
            uiState.confirmPasswordError,
            password = true,
        )
        SubmitButton(R.string.register, uiState.isLoading, viewModel::register)
        TextButton(onClick = onLoginClick, content = { Text(stringResource(R.string.have_account)) })
    }
}

@Composable
private fun AuthForm(error: String?, content: @Composable () -> Unit) {
    // Padding comes after verticalScroll, so the 24.dp inset scrolls with the fields instead of
    // staying fixed at the screen edges.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(24.dp))
        // A non-null error adds the message and its spacer above the fields; with no error, the
        // fields move up by that height.
        if (error != null) {
            Text(text = error, color = MaterialTheme.colorScheme.error)
            Spacer(Modifier.height(8.dp))
        }
        content()
    }
}

@Composable
private fun AuthField(label: Int, value: String, onValueChange: (String) -> Unit, error: Int?, password: Boolean = false) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
    )
    Spacer(Modifier.height(8.dp))
}

@Composable
private fun SubmitButton(label: Int, isLoading: Boolean, onClick: () -> Unit) {
    // Disabled while loading, so extra taps cannot start a second request, and the label is
    // replaced by a small spinner.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = !isLoading,
    ) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            Text(stringResource(label))
        }
    }
}
