/*
 * Gson adapter that writes a CryptoString as its decrypted plain text and reads a JSON string back
 * by encrypting it again; JSON null maps to null in both directions.
 */
package im.toss.core.security

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class CryptoStringAdapter : TypeAdapter<CryptoString?>() {
  override fun write(writer: JsonWriter, value: CryptoString?) {
    writer.value(value?.toString())
  }

  override fun read(reader: JsonReader): CryptoString? {
    return if (reader.peek() == JsonToken.NULL) {
      reader.nextNull()
      null
    } else {
      CryptoString(reader.nextString())
    }
  }
}
