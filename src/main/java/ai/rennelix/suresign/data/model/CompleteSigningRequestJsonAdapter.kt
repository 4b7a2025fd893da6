/*
 * Converts CompleteSigningRequest to and from a JSON object with one key, "consent". fromJson
 * tracks in a bit mask whether the key was present. If it was, the constructor runs directly. If
 * not, a cached reflective constructor receives the mask so the class default of true applies.
 * toJson always writes consent.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CompleteSigningRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompleteSigningRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("consent")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "consent")

    /**
     * Volatile so a constructor found on one thread is reused by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CompleteSigningRequest>? = null

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CompleteSigningRequest").append(')') }

    public override fun fromJson(reader: JsonReader): CompleteSigningRequest {
        // Placeholder only: when consent is absent, this false is passed along but ignored because
        // bit 0 stays set.
        var consent: Boolean? = false

        // Bit 0 stands for consent; it is cleared when the key is read, so -1 becomes 0xfffffffe.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for consent throws rather than falling back to the default.
                    consent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "consent", "consent", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when consent was present, so the cast cannot fail.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CompleteSigningRequest(
                consent = consent as Boolean
            )
        } else {
            // Signature is (boolean, int mask, marker); e.g. for {} the mask is -1, so the result
            // has consent = true, not the placeholder false.
            val localConstructor: Constructor<CompleteSigningRequest> = this.constructorRef ?:
                    CompleteSigningRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                consent,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CompleteSigningRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // consent is always written, even when it equals the default.
        writer.name("consent")
        booleanAdapter.toJson(writer, value_.consent)
        writer.endObject()
    }
}
