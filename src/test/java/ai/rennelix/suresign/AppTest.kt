/*
 * Base class for the Robolectric tests. startServer must run before launch, because it sets
 * suresign.api.url to the address that start() returns. Each test then launches MainActivity
 * itself and drives Compose through text-based helpers that wait up to ten seconds for the UI to
 * catch up.
 */
package ai.rennelix.suresign

import ai.rennelix.suresign.stubs.StubApiServer
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs the app under Robolectric against a stub API server on this machine, seeded by each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * An empty rule, because the tests launch MainActivity themselves through ActivityScenario,
     * sometimes twice in one test to imitate a restart.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    lateinit var server: StubApiServer

    fun startServer(seed: String) {
        // The seed is written to a temporary file because StubApiServer takes a File; deleteOnExit
        // removes the file when the JVM ends.
        val file = File.createTempFile("seed", ".json").apply { writeText(seed); deleteOnExit() }
        server = StubApiServer(file)
        System.setProperty("suresign.api.url", server.start())
    }

    @After
    fun stopServer() {
        // Tests that never call startServer leave server uninitialized, and this check keeps
        // teardown from throwing for them.
        if (::server.isInitialized) server.stop()
    }

    fun launch(intent: Intent? = null): ActivityScenario<MainActivity> =
        if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch(intent)

    fun waitForText(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        // Polling onAllNodes allows zero matches while the screen loads, and waitUntil fails the
        // test after 10 000 ms. The returned interaction still needs exactly one match when it is
        // used.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
        }
        return compose.onNodeWithText(text, substring = substring)
    }

    fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String): Int =
        onAllNodes(hasText(text)).fetchSemanticsNodes().size

    fun type(label: String, text: String) {
        // Finds the single editable field whose text includes the label, for example the field
        // labelled Email.
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)
    }

    fun tap(text: String) {
        val node = compose.onNodeWithText(text)
        runCatching { node.performScrollTo() } // only inside a scrolling screen
        node.performClick()
    }

    fun signIn(email: String, password: String) {
        waitForText("Log in")
        type("Email", email)
        type("Password", password)
        tap("Log in")
    }

    companion object {
        const val ALICE = """{"email": "alice@example.com", "password": "password123", "name": "Alice Example"}"""
    }
}
