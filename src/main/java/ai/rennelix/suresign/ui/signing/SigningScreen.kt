package ai.rennelix.suresign.ui.signing

import ai.rennelix.suresign.R
import ai.rennelix.suresign.domain.model.SavedSignature
import ai.rennelix.suresign.ui.components.SignatureCanvas
import ai.rennelix.suresign.ui.components.SignatureCaptureState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SigningScreen(token: String, viewModel: SigningViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    // Keyed on token, so a new token reloads the session while recompositions with the same token
    // do not.
    LaunchedEffect(token) { viewModel.loadSession(token) }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(text = stringResource(R.string.sign_document), style = MaterialTheme.typography.headlineSmall)
        state.session?.let { session ->
            Text(text = session.documentTitle, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            LinearProgressIndicator(progress = { viewModel.getProgress() }, modifier = Modifier.fillMaxWidth())
            // currentFieldIndex is read as the number already done. For example, index 2 of 5
            // fields shows "2 of 5 fields signed" while the third field is on screen.
            Text(text = "${state.currentFieldIndex} of ${session.fieldsToSign.size} fields signed")
        }
        // One spinner covers both the initial load and the final completing call.
        if (state.isLoading || state.isCompleting) CircularProgressIndicator()
        state.error?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        Spacer(Modifier.height(16.dp))
        if (state.completed) {
            Text(text = "Signing complete. Thank you!", style = MaterialTheme.typography.titleMedium)
        } else {
            // When there is no current field, no card is drawn.
            viewModel.getCurrentField()?.let { field ->
                key(field.id) {
                    Card(Modifier.fillMaxWidth()) {
                        // CurrentFieldContent is a class invoked like a composable, and it is
                        // handed the Card's ColumnScope.
                        CurrentFieldContent(field, uiState, viewModel)(this)
                    }
                }
            }
        }
    }
}

/** A signature or initials field: a saved signature, or one drawn here. */
@Composable
fun SignatureFieldContent(
    savedSignatures: List<SavedSignature>,
    onSelectSaved: (String) -> Unit,
    onSignatureComplete: (String) -> Unit,
    isLoading: Boolean,
) {
    // Capture state survives recomposition. hasSignature tracks whether the canvas holds a stroke
    // and gates the Apply button.
    val signatureState = remember { SignatureCaptureState() }
    var hasSignature by remember { mutableStateOf(false) }

    Column(Modifier.fillMaxWidth()) {
        savedSignatures.forEach { signature ->
            OutlinedButton(
                onClick = { onSelectSaved(signature.id) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                content = {
                    Text("Use saved ${signature.type.name.lowercase()} signature" + if (signature.isDefault) " (default)" else "")
                },
            )
        }
        Spacer(Modifier.height(8.dp))
        SignatureCanvas(
            modifier = Modifier.fillMaxWidth().height(150.dp),
            onSignatureChanged = { hasSignature = it },
            state = signatureState,
        )
        Row {
            TextButton(
                onClick = {
                    signatureState.clear()
                    hasSignature = false
                },
                enabled = !isLoading,
                content = { Text(stringResource(R.string.clear)) },
            )
            Button(
                onClick = { onSignatureComplete(signatureState.toBase64(width = 600, height = 200)) },
                enabled = hasSignature && !isLoading,
                content = { Text("Apply signature") },
            )
        }
    }
}
