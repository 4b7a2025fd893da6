package ai.rennelix.suresign.ui.documents

import ai.rennelix.suresign.domain.model.Document

data class DocumentListUiState(
    val documents: List<Document> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
