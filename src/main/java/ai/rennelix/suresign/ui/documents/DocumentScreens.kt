package ai.rennelix.suresign.ui.documents

import ai.rennelix.suresign.R
import ai.rennelix.suresign.domain.model.DocumentStatus
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun DocumentListScreen(
    viewModel: DocumentListViewModel,
    onDocumentClick: (String) -> Unit,
    onSignaturesClick: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    LaunchedEffect(Unit) { viewModel.loadDocuments() }

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.documents),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = onSignaturesClick, content = { Text("Signatures") })
            TextButton(onClick = viewModel::logout, content = { Text(stringResource(R.string.sign_out)) })
        }
        Spacer(Modifier.height(8.dp))
        when {
            uiState.isLoading -> CircularProgressIndicator()
            uiState.error != null -> {
                Text(text = uiState.error.orEmpty(), color = MaterialTheme.colorScheme.error)
                TextButton(onClick = viewModel::loadDocuments, content = { Text("Retry") })
            }
            uiState.documents.isEmpty() -> Text("No documents yet")
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(uiState.documents, key = { it.id }) { document ->
                Card(onClick = { onDocumentClick(document.id) }, modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(text = document.title, style = MaterialTheme.typography.titleMedium)
                        Text(text = statusLabel(document.status))
                        Text(text = "${document.signedCount}/${document.signersCount} signed")
                    }
                }
            }
        }
    }
}

@Composable
fun DocumentDetailScreen(
    documentId: String,
    viewModel: DocumentDetailViewModel,
    onBack: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    LaunchedEffect(documentId) { viewModel.loadDocument(documentId) }
    LaunchedEffect(uiState.isDeleted) { if (uiState.isDeleted) onBack() }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = onBack, content = { Text("Back") })
        if (uiState.isLoading) CircularProgressIndicator()
        uiState.error?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        val document = uiState.document ?: return@Column
        Text(text = document.title, style = MaterialTheme.typography.titleLarge)
        Text(text = statusLabel(document.status))
        Spacer(Modifier.height(16.dp))
        Text(text = "Signers", style = MaterialTheme.typography.titleMedium)
        document.signers.forEach { signer ->
            Text(text = "${signer.name ?: signer.email}: ${signer.status.name.lowercase()}")
        }
        Spacer(Modifier.height(16.dp))
        Text(text = "Fields", style = MaterialTheme.typography.titleMedium)
        document.fields.forEach { field ->
            Text(text = "${field.type.name.lowercase()}, page ${field.page}" + (field.value?.let { ": $it" } ?: ""))
        }
        Spacer(Modifier.height(24.dp))
        Row {
            if (document.status == DocumentStatus.DRAFT) {
                Button(onClick = viewModel::sendDocument, enabled = !uiState.isSending, content = { Text("Send") })
                Spacer(Modifier.width(8.dp))
            }
            OutlinedButton(onClick = viewModel::deleteDocument, content = { Text("Delete") })
        }
    }
}

private fun statusLabel(status: DocumentStatus): String = status.name.lowercase().replace('_', ' ')
