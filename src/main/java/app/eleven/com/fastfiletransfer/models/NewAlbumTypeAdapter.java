package app.eleven.com.fastfiletransfer.models;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.text.StringsKt;

/**
 * Reads and writes NewAlbumType as its integer value.
 */
public final class NewAlbumTypeAdapter extends TypeAdapter<NewAlbumType> {
   public static final int $stable = 8;

   // Accepts null, a number or a numeric string; anything else maps to ALBUM
   @Override
   public NewAlbumType read(JsonReader reader) throws IOException {
      JsonToken token = reader.peek();
      // Each path consumes the value, so the reader stays aligned even on fallback.
      if (token == null) {
         reader.skipValue();
         return NewAlbumType.ALBUM;
      }

      if (token == JsonToken.NULL) {
         reader.nextNull();
         return NewAlbumType.ALBUM;
      }

      if (token == JsonToken.NUMBER) {
         return NewAlbumType.Companion.fromValue(reader.nextInt());
      }

      if (token == JsonToken.STRING) {
         String text = reader.nextString();
         // A numeric string such as "1" gives FOLDER; text that does not parse gives ALBUM.
         Number number = StringsKt.toLongOrNull(text);
         if (number != null) {
            // intValue truncates a long beyond int range, and the truncated value then goes to
            // lookup.
            NewAlbumType type = NewAlbumType.Companion.fromValue(number.intValue());
            if (type != null) {
               return type;
            }
         }
         return NewAlbumType.ALBUM;
      }

      // Skips objects, arrays and booleans so the rest of the stream still parses.
      reader.skipValue();
      return NewAlbumType.ALBUM;
   }

   @Override
   public void write(JsonWriter writer, NewAlbumType value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         // Writes a number, never a string, so FOLDER becomes 1.
         writer.value((long)value.getValue());
      }

   }
}
