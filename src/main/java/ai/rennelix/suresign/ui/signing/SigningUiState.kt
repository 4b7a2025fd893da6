/*
 * Holds everything the signing screen shows, including the loaded session, saved signatures, the
 * position of the next field to sign, progress flags and any error message.
 */
package ai.rennelix.suresign.ui.signing

import ai.rennelix.suresign.domain.model.SavedSignature
import ai.rennelix.suresign.domain.model.SigningSession

data class SigningUiState(
    val session: SigningSession? = null,
    val savedSignatures: List<SavedSignature> = emptyList(),
    val currentFieldIndex: Int = 0,
    val isLoading: Boolean = false,
    val isSigning: Boolean = false,
    val isCompleting: Boolean = false,
    val error: String? = null,
    val completed: Boolean = false,
    val showSignatureSelection: Boolean = false
)
