/*
 * Converts AddFieldRequest to and from JSON with Moshi, passing each value to a per-type adapter
 * built once from the given Moshi instance. fromJson reads keys in any order into nullable locals,
 * and a repeated key overwrites the earlier one. It rejects an explicit null at once, but reports
 * a missing key only after the object closes. A bit mask records whether required appeared, since
 * it is the only property with a default, and that decides between the primary constructor and
 * Kotlin's synthetic defaults constructor, which is found by reflection and cached. toJson writes
 * all eight properties in a fixed order under their JSON names.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class AddFieldRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddFieldRequest>() {
  /**
   * selectName returns a key's index in this list, so its order must match the branches in
   * fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field_type", "page", "x", "y",
      "width", "height", "signer_id", "required")

  private val fieldTypeAdapter: JsonAdapter<FieldType> = moshi.adapter(FieldType::class.java,
      emptySet(), "fieldType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "page")

  /**
   * This one Float adapter serves x, y, width and height.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "x")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signerId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "required")

  /**
   * Set on the first fromJson call that needs the defaults constructor and reused after that;
   * Volatile makes the stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AddFieldRequest>? = null

  /**
   * 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AddFieldRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AddFieldRequest {
    var fieldType: FieldType? = null
    var page: Int? = null
    var x: Float? = null
    var y: Float? = null
    var width: Float? = null
    var height: Float? = null
    var signerId: String? = null
    // Placeholder only; when the key is absent, the mask makes the constructor ignore this value
    // and use true.
    var required: Boolean = false
    // Starts with all bits set; each set bit asks the defaults constructor to use the default of
    // the parameter at that index.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = fieldTypeAdapter.fromJson(reader)
          var flag = true
          if ( value == null ) {
             flag = false
          }
          if (flag) {
            fieldType = value
          } else {
            // An explicit JSON null fails here with unexpectedNull, naming the property and its
            // key; every branch except the unknown-key one does the same.
            throw unexpectedNull("fieldType", "field_type", reader)
          }
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          var flag = true
          if ( value == null ) {
             flag = false
          }
          if (flag) {
            page = value
          } else {
            throw unexpectedNull("page", "page", reader)
          }
        }
        2 -> {
          val value = floatAdapter.fromJson(reader)
          var flag = true
          if ( value == null ) {
             flag = false
          }
          if (flag) {
            x = value
          } else {
            throw unexpectedNull("x", "x", reader)
          }
        }
        3 -> {
          val value = floatAdapter.fromJson(reader)
          var flag = true
          if ( value == null ) {
             flag = false
          }
          if (flag) {
            y = value
          } else {
            throw unexpectedNull("y", "y", reader)
          }
        }
        4 -> {
          val value = floatAdapter.fromJson(reader)
          var flag = true
          if ( value == null ) {
             flag = false
          }
          if (flag) {
            width = value
          } else {
            throw unexpectedNull("width", "width", reader)
          }
        }
        5 -> {
          val value = floatAdapter.fromJson(reader)
          var flag = true
          if ( value == null ) {
             flag = false
          }
          if (flag) {
            height = value
          } else {
            throw unexpectedNull("height", "height", reader)
          }
        }
        6 -> {
          val value = stringAdapter.fromJson(reader)
          var flag = true
          if ( value == null ) {
             flag = false
          }
          if (flag) {
            signerId = value
          } else {
            throw unexpectedNull("signerId", "signer_id", reader)
          }
        }
        7 -> {
          val value = booleanAdapter.fromJson(reader)
          var flag = true
          if ( value == null ) {
             flag = false
          }
          if (flag) {
            required = value!!
          } else {
            throw unexpectedNull("required", "required", reader)
          }
          // Clears bit 7, since required is the eighth constructor parameter, to mark that its
          // value was supplied.
          mask0 = mask0 and 0x00000080.inv()
        }
        -1 -> {
          // Unknown keys are dropped along with their whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be used
    if (mask0 == 0xffffff7f.toInt()) {
      // Example: all eight keys present gives -1 with bit 7 cleared, which is 0xffffff7f. The
      // arguments below are checked in order, so the first absent key is the one missingProperty
      // names.
      @Suppress("UNCHECKED_CAST")
      return AddFieldRequest(
        fieldType = fieldType as FieldType? ?: throw missingProperty("fieldType", "field_type", reader),
        page = page ?: throw missingProperty("page", "page", reader),
        x = x ?: throw missingProperty("x", "x", reader),
        y = y ?: throw missingProperty("y", "y", reader),
        width = width ?: throw missingProperty("width", "width", reader),
        height = height ?: throw missingProperty("height", "height", reader),
        signerId = signerId ?: throw missingProperty("signerId", "signer_id", reader),
        required = required
      )
    } else {
      // Parameter types must match the data class exactly: its eight properties, then the Int mask
      // and the marker, which is passed as null.
      val localConstructor: Constructor<AddFieldRequest> = this.constructorRef ?:
          AddFieldRequest::class.java.getDeclaredConstructor(FieldType::class.java,
          Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Example: a body without required leaves mask0 at -1, so bit 7 stays set and the false
      // placeholder is replaced by true.
      return localConstructor.newInstance(
          fieldType ?: throw missingProperty("fieldType", "field_type", reader),
          page ?: throw missingProperty("page", "page", reader),
          x ?: throw missingProperty("x", "x", reader),
          y ?: throw missingProperty("y", "y", reader),
          width ?: throw missingProperty("width", "width", reader),
          height ?: throw missingProperty("height", "height", reader),
          signerId ?: throw missingProperty("signerId", "signer_id", reader),
          required,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, including required even when it holds its default of true.
   */
  public override fun toJson(writer: JsonWriter, `value`: AddFieldRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field_type")
    fieldTypeAdapter.toJson(writer, value.fieldType)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("x")
    floatAdapter.toJson(writer, value.x)
    writer.name("y")
    floatAdapter.toJson(writer, value.y)
    writer.name("width")
    floatAdapter.toJson(writer, value.width)
    writer.name("height")
    floatAdapter.toJson(writer, value.height)
    writer.name("signer_id")
    stringAdapter.toJson(writer, value.signerId)
    writer.name("required")
    booleanAdapter.toJson(writer, value.required)
    writer.endObject()
  }
}
