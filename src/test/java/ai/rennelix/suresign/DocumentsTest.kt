/*
 * Checks the document list and detail screens for Alice against a seed of four documents. One
 * belongs to Eve; the others are an in-progress document, a draft with a signer and a draft with
 * none. Tests open a document by its title through openDocument, then check both the screen and
 * the server's document records after sends and deletes.
 */
package ai.rennelix.suresign

import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DocumentsTest : AppTest() {
    /**
     * In Lease, Bob has signed and Carol has only an email, so one of two signers has signed and
     * Carol is shown by her email. The two drafts carry no status, and Empty draft has no signers.
     */
    private val seed = """{"users": [$ALICE, {"email": "eve@example.com", "password": "password999", "name": "Eve"}],
        "documents": [
          {"owner": "alice@example.com", "title": "Lease", "status": "in_progress",
           "signers": [{"email": "bob@example.com", "name": "Bob", "status": "signed"}, {"email": "carol@example.com"}],
           "fields": [{"type": "signature", "page": 2, "signer": "bob@example.com"}]},
          {"owner": "alice@example.com", "title": "Offer letter",
           "signers": [{"email": "dan@example.com", "name": "Dan"}]},
          {"owner": "alice@example.com", "title": "Empty draft"},
          {"owner": "eve@example.com", "title": "Eve's will"}
        ]}"""

    /**
     * Waits for the Signers heading, so each test starts on a loaded detail screen.
     */
    private fun openDocument(title: String) {
        startServer(seed)
        launch()
        signIn("alice@example.com", "password123")
        waitForText(title)
        tap(title)
        waitForText("Signers")
    }

    @Test
    fun theListShowsTitleStatusAndSignerCountsOfTheUsersDocuments() {
        startServer(seed)
        launch()
        signIn("alice@example.com", "password123")
        waitForText("Lease")
        waitForText("in progress").assertIsDisplayed()
        // The count comes from the signer statuses: Bob signed, out of Bob and Carol, gives "1/2
        // signed".
        waitForText("1/2 signed").assertIsDisplayed()
        waitForText("Offer letter")
        // Eve's document belongs to another owner and must not be listed.
        assertEquals(0, compose.onAllNodesWithTextCount("Eve's will"))
    }

    @Test
    fun theDetailShowsStatusSignersAndFields() {
        openDocument("Lease")
        waitForText("Bob: signed")
        // Carol has no name, so her email is shown, and with no status she counts as pending.
        waitForText("carol@example.com: pending")
        waitForText("signature, page 2")
        // Send must be absent for a document that is already in progress.
        assertEquals(0, compose.onAllNodesWithTextCount("Send"))
    }

    @Test
    fun sendingADraftChangesItsStatusAndIssuesSigningLinks() {
        openDocument("Offer letter")
        tap("Send")
        // After Send the draft must become pending, and Dan must become sent and receive a signing
        // token. The Send button must then disappear.
        waitForText("pending")
        waitForText("Dan: sent")
        val document = server.documents.single { it.title == "Offer letter" }
        assertEquals("pending", document.status)
        assertNotNull(document.signers.single().token)
        assertEquals(0, compose.onAllNodesWithTextCount("Send"))
    }

    @Test
    fun deletingADocumentReturnsToTheListWithoutIt() {
        openDocument("Offer letter")
        tap("Delete")
        waitForText("Lease")
        // The list may still show the old title for a moment, so the test waits for it to vanish
        // instead of asserting at once.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Offer letter") == 0 }
        assertTrue(server.documents.none { it.title == "Offer letter" })
    }

    @Test
    fun aRefusedSendIsShown() {
        // Empty draft has no signers. The send must fail with its message and leave the server's
        // status at draft.
        openDocument("Empty draft")
        tap("Send")
        waitForText("Failed to send document")
        assertEquals("draft", server.documents.single { it.title == "Empty draft" }.status)
    }

    @Test
    fun aDocumentGoneFromTheServerShowsAnError() {
        startServer(seed)
        launch()
        signIn("alice@example.com", "password123")
        waitForText("Lease")
        // The document is removed on the server after the list has loaded, so the tap asks for a
        // document that no longer exists.
        server.documents.removeIf { it.title == "Lease" }
        tap("Lease")
        waitForText("Failed to get document")
    }
}
