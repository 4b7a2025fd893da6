package ai.rennelix.suresign.ui.components

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Base64
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import java.io.ByteArrayOutputStream

/**
 * The strokes drawn on a [SignatureCanvas], in the canvas' own pixels.
 */
class SignatureCaptureState {
    internal val strokes = mutableStateListOf<List<Offset>>()
    internal var canvasSize: IntSize = IntSize.Zero

    fun clear() {
        strokes.clear()
    }

    /** The strokes as a transparent PNG of [width] x [height], scaled from the canvas, in Base64. */
    fun toBase64(width: Int, height: Int): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        val scaleX = if (canvasSize.width > 0) width.toFloat() / canvasSize.width else 1f
        val scaleY = if (canvasSize.height > 0) height.toFloat() / canvasSize.height else 1f
        val paint = Paint().apply {
            color = android.graphics.Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 4f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }
        strokes.forEach { canvas.drawPath(strokePath(it, scaleX, scaleY).asAndroidPath(), paint) }
        return bitmap.toPngBase64()
    }
}

/** A typed name drawn centred on a transparent PNG of [width] x [height], in Base64. */
fun typedSignatureToBase64(name: String, width: Int, height: Int): String {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint().apply {
        color = android.graphics.Color.BLACK
        textSize = height * 0.4f
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(Typeface.SERIF, Typeface.ITALIC)
        isAntiAlias = true
    }
    android.graphics.Canvas(bitmap).drawText(name, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint)
    return bitmap.toPngBase64()
}

private fun Bitmap.toPngBase64(): String {
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, out)
    recycle()
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

/** One stroke as a path, scaled by [scaleX] and [scaleY]; a single point becomes a dot. */
private fun strokePath(stroke: List<Offset>, scaleX: Float = 1f, scaleY: Float = 1f) = Path().apply {
    moveTo(stroke.first().x * scaleX, stroke.first().y * scaleY)
    stroke.drop(1).forEach { lineTo(it.x * scaleX, it.y * scaleY) }
    if (stroke.size == 1) lineTo(stroke.first().x * scaleX, stroke.first().y * scaleY)
}

@Composable
fun SignatureCanvas(
    modifier: Modifier = Modifier,
    onSignatureChanged: (Boolean) -> Unit,
    state: SignatureCaptureState = remember { SignatureCaptureState() },
) {
    Canvas(
        modifier = modifier
            .testTag("signature-canvas")
            .background(Color.White)
            .border(1.dp, Color.Gray)
            .onSizeChanged { state.canvasSize = it }
            .pointerInput(state) {
                detectDragGestures(
                    onDragStart = { offset ->
                        state.strokes.add(listOf(offset))
                        onSignatureChanged(true)
                    },
                    onDrag = { change, _ ->
                        change.consume()
                        state.strokes[state.strokes.lastIndex] = state.strokes.last() + change.position
                    },
                )
            },
    ) {
        state.strokes.forEach { stroke ->
            drawPath(
                path = strokePath(stroke),
                color = Color.Black,
                style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round),
            )
        }
    }
}
