/*
 * Shows the body of a dialog for creating a signature, where a tab row picks drawing, typing or an
 * upload button as the input. All lasting state belongs to the caller: the canvas capture state,
 * the UI state that supplies the selected tab and the saving flag, and two mutable flags for "has
 * input" and "make default". Each input path writes `hasSignature`, which, together with the
 * saving flag, enables Save. Save turns the current input into a 600 by 200 base64 image and
 * passes it to the view model with the default choice.
 */
package ai.rennelix.suresign.ui.signature

import ai.rennelix.suresign.ui.components.SignatureCanvas
import ai.rennelix.suresign.ui.components.SignatureCaptureState
import ai.rennelix.suresign.ui.components.typedSignatureToBase64
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The class keeps the dialog's dependencies so that `invoke` can be called like a composable
 * function.
 */
internal class CreateSignatureDialogContent(
    private val signatureState: SignatureCaptureState,
    private val uiState: State<SignatureUiState>,
    private val viewModel: SignatureViewModel,
    private val hasSignature: MutableState<Boolean>,
    private val makeDefault: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            Modifier.fillMaxWidth().padding(24.dp),
        ) {
            Text(
                text = "Create Signature",
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(16.dp))

            // The highlighted index is the ordinal of the selected `SignatureTab`, so it lines up
            // only if the tabs are laid out in the enum's declaration order.
            TabRow(
                selectedTabIndex = uiState.value.selectedTab.ordinal,
                tabs = CreateSignatureDialogTabs(uiState, viewModel),
            )

            Spacer(Modifier.height(16.dp))

            // The typed text is remembered outside the `when`, so switching tabs and coming back
            // keeps what was typed.
            var typedSignature by remember { mutableStateOf("") }
            // `hasSignature` is a single flag shared by all tabs and only changes in the handlers
            // below, so it keeps its last value when the tab changes.
            when (uiState.value.selectedTab) {
                SignatureTab.DRAW -> {
                    SignatureCanvas(
                        modifier = Modifier.fillMaxWidth().height(150.dp),
                        onSignatureChanged = { hasSignature.value = it },
                        state = signatureState,
                    )
                    Spacer(Modifier.height(8.dp))
                    // Clear empties the capture state and also resets the flag itself, so Save is
                    // disabled right away.
                    TextButton(
                        onClick = {
                            signatureState.clear()
                            hasSignature.value = false
                        },
                        content = { Text("Clear") },
                    )
                }

                SignatureTab.TYPE -> {
                    OutlinedTextField(
                        value = typedSignature,
                        onValueChange = {
                            typedSignature = it
                            hasSignature.value = it.isNotBlank()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Type your name") },
                        singleLine = true,
                    )
                }

                SignatureTab.UPLOAD -> {
                    OutlinedButton(
                        onClick = { },
                        modifier = Modifier.fillMaxWidth().height(100.dp),
                        content = { Text("Upload image") },
                    )
                }
            }

            Spacer(Modifier.height(16.dp))

            // Make default checkbox
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox writes straight to the caller-owned flag, which Save reads when it
                // is pressed.
                Checkbox(
                    checked = makeDefault.value,
                    onCheckedChange = { makeDefault.value = it },
                )
                Text("Set as default signature")
            }

            Spacer(Modifier.height(24.dp))

            // Cancel and Save sit at the right end of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Cancel only calls the caller's dismiss callback and leaves the captured input
                // alone.
                TextButton(
                    onClick = onDismiss,
                    content = { Text("Cancel") },
                )
                Spacer(Modifier.width(8.dp))
                // Save is enabled only when there is input and no save is running, so a second tap
                // during a save does nothing.
                Button(
                    onClick = {
                        val base64 = if (uiState.value.selectedTab == SignatureTab.TYPE) {
                            typedSignatureToBase64(typedSignature, width = 600, height = 200)
                        } else {
                            signatureState.toBase64(width = 600, height = 200)
                        }
                        viewModel.saveSignature(base64, makeDefault.value)
                    },
                    modifier = Modifier.testTag("save-button"),
                    enabled = hasSignature.value && !uiState.value.isSaving,
                    content = SaveSignatureButtonContent(uiState),
                )
            }
        }
    }
}
