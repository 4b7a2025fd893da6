/*
 * Checks sign-in, registration, sign-out and form validation through the real screens. The seed
 * gives Alice one document titled Lease, so a successful sign-in shows up as that title appearing.
 * Several tests also read the server's users afterwards to confirm what reached the server and
 * what did not.
 */
package ai.rennelix.suresign

import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthTest : AppTest() {
    private val seed = """{"users": [$ALICE], "documents": [{"owner": "alice@example.com", "title": "Lease"}]}"""

    @Test
    fun signInShowsTheUsersDocuments() {
        startServer(seed)
        launch()
        signIn("alice@example.com", "password123")
        // The list is only served to a bearer token the stub issued
        waitForText("Lease").assertIsDisplayed()
    }

    @Test
    fun aRestartAfterSignInOpensTheDocuments() {
        startServer(seed)
        // use closes the first activity. The second launch must go straight to the documents with
        // no Log in node, so the session has to outlive the closed activity.
        launch().use { signIn("alice@example.com", "password123"); waitForText("Lease") }
        launch()
        waitForText("Lease")
        assertTrue(compose.onAllNodesWithTextCount("Log in") == 0)
    }

    @Test
    fun registerSignsTheNewUserIn() {
        // An empty seed has no users, so single() afterwards proves that registration created
        // exactly one.
        startServer("{}")
        launch()
        waitForText("No account? Register")
        tap("No account? Register")
        type("Name", "Dana New")
        type("Email", "dana@example.com")
        type("Password", "longenough")
        type("Confirm password", "longenough")
        tap("Register")
        waitForText("No documents yet")
        assertEquals("Dana New", server.users.single().name)
    }

    @Test
    fun signOutReturnsToLoginAndStaysThere() {
        startServer(seed)
        launch().use {
            signIn("alice@example.com", "password123")
            waitForText("Lease")
            tap("Sign out")
            waitForText("Log in")
        }
        // A fresh launch after sign-out must still show Log in, so sign-out has to clear the
        // stored session and not just change screens.
        launch()
        waitForText("Log in")
    }

    @Test
    fun loginChecksTheFormBeforeCallingTheServer() {
        startServer(seed)
        launch()
        waitForText("Log in")
        // Tapping with both fields empty must show both required messages. Then "not-an-email"
        // gives the format message, and the five-character "short" gives the length message
        // because 5 is less than 8.
        tap("Log in")
        waitForText("Email is required")
        waitForText("Password is required")
        type("Email", "not-an-email")
        type("Password", "short")
        tap("Log in")
        waitForText("Enter a valid email address")
        waitForText("Password must be at least 8 characters")
    }

    @Test
    fun registerChecksNameAndMatchingPasswords() {
        startServer("{}")
        launch()
        waitForText("No account? Register")
        tap("No account? Register")
        type("Email", "dana@example.com")
        type("Password", "longenough")
        // Name is left empty and the confirmation differs. Both errors must show together, and no
        // user may reach the server.
        type("Confirm password", "different1")
        tap("Register")
        waitForText("Name is required")
        waitForText("Passwords do not match")
        assertTrue(server.users.isEmpty())
    }

    @Test
    fun aWrongPasswordOrNoServerIsShownAndTheUserStaysOnLogin() {
        startServer(seed)
        launch()
        signIn("alice@example.com", "wrong-password")
        waitForText("Invalid email or password")
        // Stopping the server while the credentials are still typed turns the same tap into a
        // network failure with its own message. The register link shows that the screen is still
        // the login screen.
        server.stop()
        tap("Log in")
        waitForText("Network error, please try again")
        waitForText("No account? Register")
    }

    @Test
    fun aTakenEmailIsShown() {
        startServer(seed)
        launch()
        waitForText("No account? Register")
        tap("No account? Register")
        type("Name", "Alice Again")
        type("Email", "alice@example.com")
        type("Password", "longenough")
        type("Confirm password", "longenough")
        tap("Register")
        waitForText("Email already registered")
    }
}
