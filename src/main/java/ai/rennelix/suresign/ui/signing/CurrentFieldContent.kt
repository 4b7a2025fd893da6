/*
 * Renders the input area for the document field currently being filled, picking a heading and an
 * input control from the field's type. Every branch ends in one call to the view model's
 * signCurrentField, with either a string value or a saved signature's id. The shared uiState is
 * read during composition, so changes to isSigning or the saved signatures recompose this content.
 * Each submit control is disabled while isSigning is true.
 */
package ai.rennelix.suresign.ui.signing

import ai.rennelix.suresign.domain.model.Field
import ai.rennelix.suresign.domain.model.FieldType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate

internal class CurrentFieldContent(
    private val currentField: Field,
    private val uiState: State<SigningUiState>,
    private val viewModel: SigningViewModel
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This when is an expression, so it must cover every FieldType value; adding a new
            // type stops compilation here until it gets a label.
            val label = when (currentField.type) {
                FieldType.SIGNATURE -> "Signature"
                FieldType.INITIALS -> "Initials"
                FieldType.DATE -> "Date"
                FieldType.TEXT -> "Text"
                FieldType.CHECKBOX -> "Checkbox"
            }

            Text(text = label, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Page ${currentField.page}",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.height(24.dp))

            when (currentField.type) {
                FieldType.SIGNATURE, FieldType.INITIALS -> {
                    // Saved and freshly drawn signatures reach signCurrentField differently: a
                    // saved one by its id through the named signatureId argument, a new drawing as
                    // the first argument.
                    SignatureFieldContent(
                        savedSignatures = uiState.value.savedSignatures,
                        onSelectSaved = { id ->
                            viewModel.signCurrentField(signatureId = id)
                        },
                        onSignatureComplete = { data ->
                            viewModel.signCurrentField(data)
                        },
                        isLoading = uiState.value.isSigning
                    )
                }
                FieldType.DATE -> {
                    Button(
                        onClick = {
                            viewModel.signCurrentField(
                                LocalDate.now().toString()
                            )
                        },
                        enabled = !uiState.value.isSigning
                    ) {
                        Text("Today's Date")
                    }
                }
                FieldType.TEXT -> {
                    // The draft is kept only in this composition and is not passed to the view
                    // model until Confirm is pressed.
                    var text by remember { mutableStateOf("") }
                    OutlinedTextField(
                        value = text,
                        onValueChange = { text = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Enter text") }
                    )
                    Spacer(Modifier.height(16.dp))
                    Button(
                        onClick = { viewModel.signCurrentField(text) },
                        enabled = text.isNotBlank() && !uiState.value.isSigning
                    ) {
                        Text("Confirm")
                    }
                }
                FieldType.CHECKBOX -> {
                    var checked by remember { mutableStateOf(false) }
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(checked = checked, onCheckedChange = { checked = it })
                        Text("I agree")
                    }
                    Spacer(Modifier.height(16.dp))
                    Button(
                        onClick = {
                            viewModel.signCurrentField(checked.toString())
                        },
                        enabled = checked && !uiState.value.isSigning
                    ) {
                        Text("Confirm")
                    }
                }
            }
        }
    }
}
