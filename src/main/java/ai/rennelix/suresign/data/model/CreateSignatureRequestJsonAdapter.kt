/*
 * Converts a CreateSignatureRequest to and from a JSON object with the keys type, image_data and
 * is_default. Reading stores each known key in a local variable and skips unknown keys. A bitmask
 * records whether is_default appeared. Only in that case is the plain constructor called;
 * otherwise the cached Kotlin defaults constructor supplies the omitted value. Writing always
 * emits all three keys in a fixed order.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateSignatureRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateSignatureRequest>() {
  /**
   * Order matters: selectName returns the position of the matched name in this list, so positions
   * 0 to 2 are the branch labels used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "image_data", "is_default")

  private val signatureTypeAdapter: JsonAdapter<SignatureType> =
      moshi.adapter(SignatureType::class.java, emptySet(), "type")

  /**
   * The third argument is the property name Moshi puts in error messages; emptySet means no
   * qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageData")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDefault")

  @Volatile
  private var constructorRef: Constructor<CreateSignatureRequest>? = null

  override fun fromJson(reader: JsonReader): CreateSignatureRequest {
    var type: SignatureType? = null
    var imageData: String? = null
    // Starts as false, but when the key is absent the defaults constructor ignores this argument
    // because bit 2 of the mask stays set.
    var isDefault: Boolean? = false
    // A set bit n means parameter n is still unset and must take its declared default; -1 starts
    // with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required key throws at once; a repeated key simply overwrites the
          // earlier value.
          type = signatureTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          imageData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageData",
              "image_data", reader)
        }
        2 -> {
          isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
              "is_default", reader)
          // Clears bit 2 (value 4), marking isDefault as supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: if is_default was read, the mask is -1 with 4 cleared, which is 0xfffffffb, so the
    // plain constructor runs; if it was absent, the mask stays -1 and the reflective path is
    // taken.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateSignatureRequest(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          imageData = imageData ?: throw Util.missingProperty("imageData", "image_data", reader),
          isDefault = isDefault as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CreateSignatureRequest> = this.constructorRef ?:
          CreateSignatureRequest::class.java.getDeclaredConstructor(SignatureType::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the three parameters followed by the mask and a null marker, matching
      // the signature looked up above; a missing type or image_data still throws before the call.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          imageData ?: throw Util.missingProperty("imageData", "image_data", reader),
          isDefault,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateSignatureRequest?) {
    if (value_ == null) {
      // A null value throws instead of writing JSON null; callers that need null support wrap this
      // adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    signatureTypeAdapter.toJson(writer, value_.type)
    writer.name("image_data")
    stringAdapter.toJson(writer, value_.imageData)
    writer.name("is_default")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateSignatureRequest").append(')')
    }
}
