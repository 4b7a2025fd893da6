package ai.rennelix.suresign.ui.documents

import ai.rennelix.suresign.domain.usecase.DeleteDocumentUseCase
import ai.rennelix.suresign.domain.usecase.GetDocumentDetailUseCase
import ai.rennelix.suresign.domain.usecase.SendDocumentUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DocumentDetailViewModel @Inject constructor(
    private val getDocumentDetailUseCase: GetDocumentDetailUseCase,
    private val sendDocumentUseCase: SendDocumentUseCase,
    private val deleteDocumentUseCase: DeleteDocumentUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(DocumentDetailUiState())
    val uiState: StateFlow<DocumentDetailUiState> = _uiState.asStateFlow()

    fun loadDocument(documentId: String) {
        viewModelScope.launch {
            _uiState.value = DocumentDetailUiState(isLoading = true)
            getDocumentDetailUseCase(documentId)
                .onSuccess { document ->
                    _uiState.value = _uiState.value.copy(isLoading = false, document = document)
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load document"
                    )
                }
        }
    }

    fun sendDocument() {
        val document = _uiState.value.document ?: return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isSending = true, error = null)
            sendDocumentUseCase(document.id)
                .onSuccess { sent ->
                    _uiState.value = _uiState.value.copy(
                        isSending = false,
                        document = getDocumentDetailUseCase(document.id).getOrNull()
                            ?: document.copy(status = sent.status, updatedAt = sent.updatedAt)
                    )
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        isSending = false,
                        error = e.message ?: "Failed to send document"
                    )
                }
        }
    }

    fun deleteDocument() {
        val document = _uiState.value.document ?: return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(error = null)
            deleteDocumentUseCase(document.id)
                .onSuccess {
                    _uiState.value = _uiState.value.copy(isDeleted = true)
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(error = e.message ?: "Failed to delete document")
                }
        }
    }
}
