/*
 * Converts AddSignerRequest to and from JSON with Moshi. fromJson reads keys in any order and
 * skips unknown ones. It fails on a null or absent email but accepts a null name. Bits 1 and 2 of
 * a mask record whether name and order appeared: when both did, the primary constructor runs, and
 * otherwise a cached defaults constructor found by reflection fills the gaps with null and 1.
 * toJson writes email, name and order in that order.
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

public class AddSignerRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddSignerRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "name", "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Built from the same String type as stringAdapter; only the lack of a null check in fromJson
   * lets a null name through.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "order")

  @Volatile
  private var constructorRef: Constructor<AddSignerRequest>? = null

  /**
   * 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AddSignerRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AddSignerRequest {
    var email: String? = null
    var name: String? = null
    // Placeholder only; when order is absent, the mask makes the constructor use 1.
    var order: Int = 0
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          var flag = true
          if ( value == null ) {
             flag = false
          }
          if (flag) {
            email = value
          } else {
            throw unexpectedNull("email", "email", reader)
          }
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          // Cleared even for an explicit null, which is passed as given; the default is null too.
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          var flag = true
          if ( value == null ) {
             flag = false
          }
          if (flag) {
            order = value!!
          } else {
            throw unexpectedNull("order", "order", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be used
    if (mask0 == 0xfffffff9.toInt()) {
      // Example: email, name and order all present clear bits 1 and 2, giving 0xfffffff9.
      @Suppress("UNCHECKED_CAST")
      return AddSignerRequest(
        email = email ?: throw missingProperty("email", "email", reader),
        name = name,
        order = order
      )
    } else {
      // Example: a body with only email leaves mask0 at -1, so both bits stay set and the
      // constructor supplies null for name and 1 for order.
      val localConstructor: Constructor<AddSignerRequest> = this.constructorRef ?:
          AddSignerRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
          email ?: throw missingProperty("email", "email", reader),
          name,
          order,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: AddSignerRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.endObject()
  }
}
