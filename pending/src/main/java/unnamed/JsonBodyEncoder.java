/*
 * Serialises an object with a Gson TypeAdapter as UTF-8 JSON into an in-memory DataBuffer, then
 * wraps all buffered bytes in a request body tagged application/json; charset=UTF-8.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public final class JsonBodyEncoder implements BodyEncoder {

	public final TypeAdapter adapter;

	public final Gson gson;

	public static final MimeType MEDIA_TYPE;

	@Override
	public Object encode(Object bean) throws IOException {
		DataBuffer buff = new DataBuffer();
		OutputStreamWriter cout = new OutputStreamWriter(new BufferOutputStream(buff), StandardCharsets.UTF_8);
		JsonWriter writer = this.gson.newJsonWriter(cout);
		this.adapter.write(writer, bean);
		// Closing the writer flushes characters still held by the OutputStreamWriter into buff;
		// reading buff.size before this could miss the tail of the JSON.
		writer.close();
		ByteSequence bytes = buff.readBytes(buff.size);
		return new BytesRequestBody(MEDIA_TYPE, bytes);
	}

	static {
		Pattern pattern = MimeType.typePattern;
		// Parsed once at class load and shared by every body this encoder produces.
		MEDIA_TYPE = MediaTypeParser.parse("application/json; charset=UTF-8");
	}

	public JsonBodyEncoder(Gson gson, TypeAdapter adapter){
		this.gson = gson;
		this.adapter = adapter;
	}
}
