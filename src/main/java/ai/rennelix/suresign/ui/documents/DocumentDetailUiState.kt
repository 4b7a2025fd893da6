package ai.rennelix.suresign.ui.documents

import ai.rennelix.suresign.domain.model.DocumentDetail

data class DocumentDetailUiState(
    val document: DocumentDetail? = null,
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
    val isDeleted: Boolean = false,
    val error: String? = null
)
