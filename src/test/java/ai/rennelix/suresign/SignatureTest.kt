/*
 * Draws and types signatures on the signature screens, then inspects the images the server
 * received. NATIVE graphics mode makes Robolectric render real pixels, which the image checks
 * depend on. The pad and the save button are found by their test tags. drawAndSave makes one
 * horizontal stroke across the middle of the pad and saves it.
 */
package ai.rennelix.suresign

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import java.io.ByteArrayInputStream
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignatureTest : AppTest() {

    private fun openSignatures() {
        startServer("""{"users": [$ALICE]}""")
        launch()
        signIn("alice@example.com", "password123")
        waitForText("Signatures")
        tap("Signatures")
        waitForText("New signature")
    }

    private fun drawAndSave() {
        tap("New signature")
        waitForText("Save signature")
        compose.onNodeWithTag("signature-canvas").performTouchInput {
            // The stroke starts and ends 10 px inside the pad's edges, along its vertical center.
            swipe(start = centerLeft + Offset(10f, 0f), end = centerRight - Offset(10f, 0f))
        }
        compose.onNodeWithTag("save-button").performClick()
    }

    @Test
    fun drawSaveSetDefaultAndDeleteSavedSignatures() {
        openSignatures()
        drawAndSave()
        waitForText("Drawn")
        waitForText("Default")

        // The stub received the PNG of the horizontal stroke, scaled to 600 x 200
        val saved = server.signatures.single()
        assertEquals("drawn", saved.type)
        // The image is decoded from base64 and read by ImageIO, and a pixel counts as ink when its
        // alpha byte (getRGB ushr 24) is non-zero. The mid-height stroke must reach rows 90 to 110
        // at every x from 100 to 500, around row 100 of 200, while row 10 near the top must stay
        // empty.
        val image = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(saved.imageData)))
        assertEquals(600, image.width)
        assertEquals(200, image.height)
        assertTrue((100..500).all { x -> (90..110).any { y -> image.getRGB(x, y) ushr 24 != 0 } })
        assertTrue((0 until 600).none { x -> image.getRGB(x, 10) ushr 24 != 0 })

        drawAndSave()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Drawn") == 2 }
        // tap needs exactly one match, so only one row may offer Set default after the second
        // save. The server must then mark the newer signature as default and clear the older one.
        tap("Set default")
        compose.waitUntil(10_000) { server.signatures.last().isDefault }
        assertTrue(!server.signatures.first().isDefault)

        // Several rows show Delete, so the first one is clicked by index; afterwards one Drawn row
        // and one server signature must remain.
        compose.onAllNodesWithText("Delete")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Drawn") == 1 }
        assertEquals(1, server.signatures.size)
    }

    @Test
    fun aTypedNameIsSavedAsItsImage() {
        openSignatures()
        tap("New signature")
        tap("Type")
        type("Type your name", "Alice Example")
        compose.onNodeWithTag("save-button").performClick()
        waitForText("Typed")
        val saved = server.signatures.single()
        assertEquals("typed", saved.type)
        val image = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(saved.imageData)))
        // Some pixel in the box from x 200 to 400 and y 60 to 140 must have ink, showing that the
        // typed name was drawn into the image.
        assertTrue((200..400).any { x -> (60..140).any { y -> image.getRGB(x, y) ushr 24 != 0 } })
    }

    @Test
    fun saveIsEnabledOnlyWhileThePadHasAStroke() {
        openSignatures()
        tap("New signature")
        waitForText("Save signature")
        val save = compose.onNodeWithTag("save-button")
        // Save starts disabled on an empty pad, becomes enabled after one stroke and becomes
        // disabled again after Clear.
        save.assertIsNotEnabled()
        compose.onNodeWithTag("signature-canvas").performTouchInput { swipe(centerLeft, centerRight) }
        save.assertIsEnabled()
        tap("Clear")
        save.assertIsNotEnabled()
    }
}
