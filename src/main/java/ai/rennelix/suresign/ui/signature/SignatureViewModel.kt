/*
 * Holds the signature-management screen's state in one StateFlow and drives it through four use
 * cases: listing, creating, deleting and marking a default. Every mutation runs in viewModelScope
 * and clears any earlier error. On success it calls loadSignatures again, so the list reflects the
 * stored data. On failure it records the exception message, or a fixed fallback when the message
 * is null. Dialog visibility and the chosen tab are plain synchronous flags, and the tab decides
 * which SignatureType a new save gets.
 */
package ai.rennelix.suresign.ui.signature

import ai.rennelix.suresign.domain.model.SignatureType
import ai.rennelix.suresign.domain.usecase.CreateSignatureUseCase
import ai.rennelix.suresign.domain.usecase.DeleteSignatureUseCase
import ai.rennelix.suresign.domain.usecase.GetSavedSignaturesUseCase
import ai.rennelix.suresign.domain.usecase.SetDefaultSignatureUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignatureViewModel @Inject constructor(
    private val getSavedSignaturesUseCase: GetSavedSignaturesUseCase,
    private val createSignatureUseCase: CreateSignatureUseCase,
    private val deleteSignatureUseCase: DeleteSignatureUseCase,
    private val setDefaultSignatureUseCase: SetDefaultSignatureUseCase
) : ViewModel() {
    /**
     * Only this class writes the state; the UI sees the read-only view below. Each update copies
     * the whole state, so fields not named in copy keep their values.
     */
    private val _uiState = MutableStateFlow(SignatureUiState())
    val uiState: StateFlow<SignatureUiState> = _uiState.asStateFlow()

    /**
     * Starts fetching on construction, before the UI makes any call.
     */
    init {
        loadSignatures()
    }

    fun loadSignatures() {
        viewModelScope.launch {
            // Both branches reset isLoading, so a failure does not leave loading on. On failure
            // only isLoading and error change, so the previous signatures list stays visible.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            getSavedSignaturesUseCase()
                .onSuccess { signatures ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        signatures = signatures
                    )
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load signatures"
                    )
                }
        }
    }

    fun showCreateDialog() {
        _uiState.value = _uiState.value.copy(showCreateDialog = true)
    }

    fun hideCreateDialog() {
        _uiState.value = _uiState.value.copy(showCreateDialog = false)
    }

    fun setSelectedTab(tab: SignatureTab) {
        _uiState.value = _uiState.value.copy(selectedTab = tab)
    }

    /**
     * The tab is read when the call is made, outside the coroutine, so switching tabs during the
     * save does not change the type; saving from TYPE always creates TYPED.
     */
    fun saveSignature(imageData: String, isDefault: Boolean = false) {
        // The signature type follows the tab it was created on
        val type = when (_uiState.value.selectedTab) {
            SignatureTab.DRAW -> SignatureType.DRAWN
            SignatureTab.TYPE -> SignatureType.TYPED
            SignatureTab.UPLOAD -> SignatureType.UPLOADED
        }

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isSaving = true, error = null)
            createSignatureUseCase(type, imageData, isDefault)
                .onSuccess {
                    // The dialog closes only on success; on failure it stays open beside the error
                    // so the user can retry.
                    _uiState.value = _uiState.value.copy(
                        isSaving = false,
                        showCreateDialog = false
                    )
                    // Launches its own coroutine to refetch; isSaving is already false, and
                    // isLoading covers the reload.
                    loadSignatures()
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        isSaving = false,
                        error = e.message ?: "Failed to save signature"
                    )
                }
        }
    }

    fun deleteSignature(signatureId: String) {
        viewModelScope.launch {
            // No busy flag is set here, unlike saving, so the UI gets no progress signal for
            // deletes or default changes.
            _uiState.value = _uiState.value.copy(error = null)
            deleteSignatureUseCase(signatureId)
                .onSuccess {
                    loadSignatures()
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        error = e.message ?: "Failed to delete signature"
                    )
                }
        }
    }

    fun setDefault(signatureId: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(error = null)
            setDefaultSignatureUseCase(signatureId)
                .onSuccess {
                    // Reloads the whole list instead of patching it locally, so the shown default
                    // comes from the stored data.
                    loadSignatures()
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        error = e.message ?: "Failed to set default"
                    )
                }
        }
    }

    /**
     * Only clears the message; loading, saving or any other action also clears it when it starts.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }
}
