// A plain stand-in for an Android phone, which these machines don't have. It starts the stub API server with the
// starting data the user names, points the app's base-URL setting at it, launches MainActivity (with SureSignApp)
// under Robolectric and then takes one command a line on standard input, printing the screen after each.
// It only does what a device does: reads the screen, types, taps, draws, presses back, opens links.
// Start: bash stubs/device.sh [data.json]
package ai.rennelix.suresign.stubs

import ai.rennelix.suresign.MainActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DeviceStandIn {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var server: StubApiServer

    @Test
    fun session() {
        Logger.getLogger("okhttp3.OkHttpClient").level = Level.WARNING
        server = StubApiServer(System.getProperty("suresign.data")?.let { File(it) })
        System.setProperty("suresign.api.url", server.start())
        scenario = ActivityScenario.launch(MainActivity::class.java)
        println(HELP)
        show()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            val line = input.readLine()?.trim() ?: break
            val command = line.substringBefore(' ')
            val argument = line.substringAfter(' ', "").trim()
            try {
                when (command) {
                    "type" -> type(argument.substringBefore('=').trim(), argument.substringAfter('=', "").trim())
                    "tap" -> tap(argument)
                    "draw" -> compose.onNodeWithTag("signature-canvas").performTouchInput {
                        swipe(centerLeft, center.copy(y = top + height / 4f))
                        swipe(center, centerRight.copy(y = bottom - height / 4f))
                    }
                    "back" -> Espresso.pressBackUnconditionally()
                    "open" -> open(argument)
                    "shot" -> shot(File(argument.ifEmpty { "screen.png" }))
                    "quit" -> break
                    "" -> Unit
                    else -> println("Unknown command: $command\n$HELP")
                }
            } catch (e: Throwable) {
                println("Could not $line: ${e.message?.lineSequence()?.firstOrNull() ?: e}")
            }
            show()
        }
        server.stop()
    }

    private fun type(label: String, text: String) {
        if (compose.onAllNodes(hasSetTextAction() and hasText(label)).fetchSemanticsNodes().isEmpty()) {
            println("No field \"$label\" on the screen")
            return
        }
        val field = compose.onNode(hasSetTextAction() and hasText(label))
        field.performTextClearance()
        field.performTextInput(text)
    }

    /** Taps the first item showing [text]; `[ ]` and `[x]` tap the first checkbox in that state. */
    private fun tap(text: String) {
        val item = when (text) {
            "[ ]" -> isToggleable() and isOff()
            "[x]" -> isToggleable() and isOn()
            else -> hasText(text)
        }
        if (compose.onAllNodes(item).fetchSemanticsNodes().isEmpty()) {
            println("No item \"$text\" on the screen")
            return
        }
        val clickable = compose.onAllNodes(item and hasClickAction()).fetchSemanticsNodes()
        val node = if (clickable.isNotEmpty()) {
            compose.onAllNodes(item and hasClickAction())[0]
        } else {
            compose.onAllNodes(item)[0]
        }
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** A tapped link: the phone starts the app's activity for it, as its manifest declares. */
    private fun open(link: String) {
        scenario.close()
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    private fun shot(file: File) {
        settle()
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Saved ${file.absolutePath}")
    }

    /**
     * Lets the app's calls to the stub server come back, and the app act on the answers, until the screen has not
     * changed, nothing has been loading and the server has answered nothing for half a second (ten at most).
     */
    private fun settle(): String {
        var last = ""
        var changed = System.currentTimeMillis()
        val deadline = changed + 10_000
        while (System.currentTimeMillis() < deadline) {
            compose.waitForIdle()
            val now = screen()
            val loading = compose.onAllNodes(SemanticsMatcher.expectValue(
                SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate,
            )).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty()
            if (now != last || loading || server.answering.get() > 0) changed = System.currentTimeMillis()
            last = now
            if (System.currentTimeMillis() - maxOf(changed, server.lastAnswered) >= 500) return now
            Thread.sleep(100)
        }
        return last
    }

    private fun show() {
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        if (scenario.state == Lifecycle.State.DESTROYED) {
            println("(the app is closed: open a link or quit)")
            return
        }
        println("----------------------------------------\n${settle()}----------------------------------------")
    }

    /**
     * Unlike a phone's display, the printed screen holds only what the semantics tree exposes:
     * text, editable values, toggle states and the tagged signature pad. Images and unlabelled
     * drawing never appear in it.
     */
    private fun screen(): String = buildString {
        compose.onAllNodes(isRoot()).fetchSemanticsNodes(atLeastOneRootRequired = false)
            .forEach { describe(it, this) }
    }

    private fun describe(node: SemanticsNode, out: StringBuilder) {
        val config = node.config
        val text = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val value = config.getOrNull(SemanticsProperties.EditableText)?.text
        val enabled = !config.contains(SemanticsProperties.Disabled)
        val toggle = config.getOrNull(SemanticsProperties.ToggleableState)
        when {
            config.getOrNull(SemanticsProperties.TestTag) == "signature-canvas" -> out.append("[draw] signature pad\n")
            config.contains(SemanticsActions.SetText) -> out.append("[type] ${text.orEmpty()} = ${value.orEmpty()}\n")
            toggle != null -> out.append("[tap] [${if (toggle.name == "On") "x" else " "}] ${text.orEmpty()}\n")
            config.contains(SemanticsActions.OnClick) && text != null ->
                out.append(if (enabled) "[tap] $text\n" else "(disabled) $text\n")
            text != null -> out.append("$text\n")
        }
        node.children.forEach { describe(it, out) }
    }

    companion object {
        const val HELP = """Commands: type <label> = <text> | tap <text> | tap [ ] | draw | back | open <link> | shot <file.png> | quit"""
    }
}

fun main(args: Array<String>) {
    args.firstOrNull()?.let { System.setProperty("suresign.data", File(it).absolutePath) }
    val result = JUnitCore.runClasses(DeviceStandIn::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
