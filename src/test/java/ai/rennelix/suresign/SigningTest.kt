package ai.rennelix.suresign

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SigningTest : AppTest() {
    private val seed = """{"users": [$ALICE], "documents": [
        {"owner": "alice@example.com", "title": "Contract", "status": "pending",
         "signers": [{"email": "carol@example.com", "name": "Carol", "token": "tok-1"}],
         "fields": [{"type": "signature", "signer": "carol@example.com"}, {"type": "initials", "signer": "carol@example.com"},
                    {"type": "date", "signer": "carol@example.com"}, {"type": "text", "signer": "carol@example.com"},
                    {"type": "checkbox", "signer": "carol@example.com"}]},
        {"owner": "alice@example.com", "title": "Form", "status": "pending",
         "signers": [{"email": "dan@example.com", "token": "tok-2"}],
         "fields": [{"type": "date", "signer": "dan@example.com"}, {"type": "text", "signer": "dan@example.com"}]}
        ]}"""

    private fun openLink(token: String) {
        startServer(seed)
        // The link arrives as an ACTION_VIEW intent, so MainActivity starts from the token rather
        // than from login.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("suresign://sign/$token")))
        waitForText("Sign document")
    }

    private fun drawAndApply() {
        compose.onNodeWithTag("signature-canvas").performTouchInput { swipe(centerLeft, centerRight) }
        tap("Apply signature")
    }

    @Test
    fun aSignerSignsEveryFieldFromTheLinkAndTheDocumentCompletes() {
        openLink("tok-1")
        waitForText("Contract")
        waitForText("Signature")
        drawAndApply()
        waitForText("Initials")
        drawAndApply()
        waitForText("Today's Date")
        tap("Today's Date")
        waitForText("Enter text")
        type("Enter text", "Carol C")
        tap("Confirm")
        waitForText("I agree")
        // The checkbox field is the only toggleable node on that screen, so it is ticked before
        // confirming.
        compose.onNode(isToggleable()).performClick()
        tap("Confirm")
        waitForText("Signing complete. Thank you!")

        val document = server.documents.single { it.title == "Contract" }
        assertEquals("completed", document.status)
        assertEquals("signed", document.signers.single().status)
        // Fields three to five keep their values as text: today's ISO date, the typed text, and
        // "true" for the ticked box.
        assertEquals(
            listOf(LocalDate.now().toString(), "Carol C", "true"),
            document.fields.drop(2).map { it.value },
        )
        // The signature and initials values must each be longer than 100 characters, far longer
        // than the typed values.
        assertTrue(document.fields.take(2).all { it.value!!.length > 100 })
    }

    @Test
    fun aBadTokenShowsAnError() {
        openLink("no-such-token")
        // A token the server does not know must end on the session error message.
        waitForText("Failed to get signing session")
    }

    @Test
    fun aRefusedFieldStaysCurrentWithItsError() {
        openLink("tok-2")
        waitForText("Today's Date")
        // The date field is deleted on the server after the session has loaded, so signing it is
        // refused. The count must stay at 0 of 2, and the date field must remain the current one.
        server.documents.single { it.title == "Form" }.fields.removeIf { it.type == "date" }
        tap("Today's Date")
        waitForText("Failed to sign field")
        waitForText("0 of 2 fields signed")
        waitForText("Today's Date")
    }
}
