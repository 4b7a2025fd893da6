package ai.rennelix.suresign.ui.auth

import ai.rennelix.suresign.R
import android.util.Patterns

internal const val MIN_PASSWORD_LENGTH = 8

/** The string resource of what is wrong with [email], or null when it is valid. */
internal fun validateEmail(email: String): Int? = when {
    email.isBlank() -> R.string.error_email_required
    !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> R.string.error_email_invalid
    else -> null
}

/** The string resource of what is wrong with [password], or null when it is valid. */
internal fun validatePassword(password: String): Int? = when {
    password.isEmpty() -> R.string.error_password_required
    password.length < MIN_PASSWORD_LENGTH -> R.string.error_password_short
    else -> null
}
