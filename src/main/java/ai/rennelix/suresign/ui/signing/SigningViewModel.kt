/*
 * Drives a token-based signing flow. loadSession stores the token and fills the state with the
 * session and the saved signatures. signCurrentField then signs fields in order by advancing
 * currentFieldIndex, and after the last field it calls completeSigning. Every change replaces the
 * single SigningUiState held in a StateFlow with an updated copy, which the UI observes.
 * loadSession has to run first, because the other calls read the stored token and session.
 */
package ai.rennelix.suresign.ui.signing

import ai.rennelix.suresign.domain.model.Field
import ai.rennelix.suresign.domain.usecase.CompleteSigningUseCase
import ai.rennelix.suresign.domain.usecase.GetSavedSignaturesUseCase
import ai.rennelix.suresign.domain.usecase.GetSigningSessionUseCase
import ai.rennelix.suresign.domain.usecase.SignFieldUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SigningViewModel @Inject constructor(
    private val getSigningSessionUseCase: GetSigningSessionUseCase,
    private val getSavedSignaturesUseCase: GetSavedSignaturesUseCase,
    private val signFieldUseCase: SignFieldUseCase,
    private val completeSigningUseCase: CompleteSigningUseCase
) : ViewModel() {

    /**
     * Each update replaces the whole state with a copy, so StateFlow observers get a new value
     * while unchanged fields carry over.
     */
    private val _uiState = MutableStateFlow(SigningUiState())
    val uiState: StateFlow<SigningUiState> = _uiState.asStateFlow()

    /**
     * Set by loadSession and read again by every sign and completion request.
     */
    private var currentToken: String = ""

    fun loadSession(token: String) {
        currentToken = token
        viewModelScope.launch {
            // Clearing error here drops any message left by an earlier attempt before the new load
            // starts.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)

            // Both calls run one after the other in this coroutine, and both results are in hand
            // before either updates the state.
            val sessionResult = getSigningSessionUseCase(token)
            // Also load saved signatures
            val signaturesResult = getSavedSignaturesUseCase()

            // A failed session load sets error but keeps any session already in the state, because
            // copy carries it over.
            sessionResult
                .onSuccess { session ->
                    _uiState.value = _uiState.value.copy(
                        session = session,
                        isLoading = false
                    )
                }
                .onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        error = error.message ?: "Failed to load signing session",
                        isLoading = false
                    )
                }

            // Saved signatures are applied whether or not the session loaded, and a failure here
            // is ignored and keeps the previous list.
            signaturesResult
                .onSuccess { signatures ->
                    _uiState.value = _uiState.value.copy(savedSignatures = signatures)
                }
        }
    }

    fun showSignatureSelection() {
        _uiState.value = _uiState.value.copy(showSignatureSelection = true)
    }

    fun hideSignatureSelection() {
        _uiState.value = _uiState.value.copy(showSignatureSelection = false)
    }

    /**
     * Passes either drawn signatureData or the id of a saved signature to the use case, and both
     * default to null. It returns without effect when no session is loaded or the index is past
     * the last field.
     */
    fun signCurrentField(signatureData: String? = null, signatureId: String? = null) {
        val session = _uiState.value.session ?: return
        val field = session.fieldsToSign.getOrNull(_uiState.value.currentFieldIndex) ?: return

        viewModelScope.launch {
            // Clearing showSignatureSelection hides the picker as soon as a signature is chosen.
            _uiState.value = _uiState.value.copy(isSigning = true, error = null, showSignatureSelection = false)

            signFieldUseCase(
                token = currentToken,
                fieldId = field.id,
                signatureData = signatureData,
                signatureId = signatureId
            )
                .onSuccess {
                    // The index is read again from the current state when the call succeeds.
                    // Example: with three fields, signing index 2 gives newIndex 3, which reaches
                    // the size and starts completion.
                    val newIndex = _uiState.value.currentFieldIndex + 1
                    _uiState.value = _uiState.value.copy(
                        currentFieldIndex = newIndex,
                        isSigning = false
                    )

                    // Check if all fields are signed
                    if (newIndex >= session.fieldsToSign.size) {
                        // Runs in its own coroutine, so this success handler returns before
                        // completion finishes.
                        completeSigning()
                    }
                }
                .onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        error = error.message ?: "Failed to sign field",
                        isSigning = false
                    )
                }
        }
    }

    /**
     * Sets completed only on success. On failure the index stays past the last field, so
     * signCurrentField returns early from then on.
     */
    private fun completeSigning() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isCompleting = true, error = null)

            completeSigningUseCase(currentToken)
                .onSuccess {
                    _uiState.value = _uiState.value.copy(
                        completed = true,
                        isCompleting = false
                    )
                }
                .onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        error = error.message ?: "Failed to complete signing",
                        isCompleting = false
                    )
                }
        }
    }

    /**
     * Returns null before a session loads and once every field is signed, because getOrNull then
     * finds no entry.
     */
    fun getCurrentField(): Field? {
        val session = _uiState.value.session ?: return null
        return session.fieldsToSign.getOrNull(_uiState.value.currentFieldIndex)
    }

    /**
     * Divides by the session's totalFields, not by the size of fieldsToSign. Example: index 1 with
     * totalFields 4 gives 0.25, and the zero checks avoid dividing by zero.
     */
    fun getProgress(): Float {
        val session = _uiState.value.session ?: return 0f
        if (session.totalFields == 0) return 0f
        return _uiState.value.currentFieldIndex.toFloat() / session.totalFields.toFloat()
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }
}
