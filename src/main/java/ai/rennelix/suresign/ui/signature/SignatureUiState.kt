package ai.rennelix.suresign.ui.signature

import ai.rennelix.suresign.domain.model.SavedSignature

enum class SignatureTab {
    DRAW,
    TYPE,
    UPLOAD
}

/**
 * The defaults describe the first frame: nothing loaded, no dialog open, no error, and the Draw
 * tab preselected.
 */
data class SignatureUiState(
    val signatures: List<SavedSignature> = emptyList(),
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val showCreateDialog: Boolean = false,
    val selectedTab: SignatureTab = SignatureTab.DRAW,
    val error: String? = null
)
