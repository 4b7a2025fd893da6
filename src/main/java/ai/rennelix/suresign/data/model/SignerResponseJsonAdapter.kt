/*
 * Converts a JSON signer object into a SignerResponse and back. fromJson matches each key by its
 * index in options and decodes it with a per-type adapter. It records in mask0 which defaulted
 * values appeared. If both name and signed_at appeared, it calls the constructor directly;
 * otherwise it calls Kotlin's default-argument constructor through reflection, so keys that are
 * absent take their defaults. toJson writes all six keys in a fixed order.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignerResponse>() {

    /**
     * selectName returns indexes in this order and the when branches in fromJson match them, so
     * reordering the keys means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "signer_id",
        "email",
        "name",
        "order",
        "status",
        "signed_at",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "signerId",
    )

    /**
     * This uses the same String type as stringAdapter; it counts as nullable only because its
     * callers accept a null result instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "order",
    )

    private val signerStatusAdapter: JsonAdapter<SignerStatus> = moshi.adapter(
        SignerStatus::class.java, emptySet(), "status",
    )

    @Volatile
    private var constructorRef: Constructor<SignerResponse>? = null

    /**
     * A capacity of 36 is the exact length of GeneratedJsonAdapter(SignerResponse): 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SignerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SignerResponse {
        var signerId: String? = null
        var email: String? = null
        var name: String? = null
        var order: Int? = null
        var status: SignerStatus? = null
        var signedAt: String? = null

        // All bits start set; reading name clears bit 2 (value 4) and reading signed_at clears bit
        // 5 (0x20), even when the value is null, so an explicit null replaces the default but an
        // absent key keeps it. With both keys read, -1 and ~4 and ~0x20 gives -37.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // must be skipped; a repeated known key just overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a null value fails here with unexpectedNull; a key never
                    // seen fails later with missingProperty.
                    signerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signerId", "signer_id", reader)
                }
                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                }
                4 -> {
                    status = signerStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                5 -> {
                    signedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
            }
        }
        reader.endObject()

        // All defaulted properties were read, so the primary constructor can be used directly.
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == -37) {
            SignerResponse(
                signerId = signerId ?: throw Util.missingProperty("signerId", "signer_id", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                name = name,
                order = order ?: throw Util.missingProperty("order", "order", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                signedAt = signedAt,
            )
        } else {
            // The signature is the six properties, then an Int bitmask and the marker, which
            // together select the default-argument constructor; a set bit makes it use that
            // parameter's default.
            val localConstructorRef = constructorRef ?: SignerResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                SignerStatus::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Example: with name present but no signed_at, mask0 is -5, so bit 0x20 stays set and
            // signedAt takes its default.
            localConstructorRef.newInstance(
                signerId ?: throw Util.missingProperty("signerId", "signer_id", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                name,
                order ?: throw Util.missingProperty("order", "order", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                signedAt,
                mask0,
                null,
            )
        }
    }

    /**
     * A null name or signedAt is written as JSON null or dropped, depending on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SignerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signer_id")
        stringAdapter.toJson(writer, value_.signerId)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("status")
        signerStatusAdapter.toJson(writer, value_.status)
        writer.name("signed_at")
        nullableStringAdapter.toJson(writer, value_.signedAt)
        writer.endObject()
    }
}
