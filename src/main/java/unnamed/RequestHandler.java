/*
 * A base for HTTP handlers that exchange JSON through a single Gson instance configured to write
 * null fields. A response is built by serializing a BaseDTO, and an error response wraps a code
 * and a message in a BaseDTO the same way. A request is read either by parsing its postData form
 * parameter into a given type, or by reading the raw body up to the declared content length. The
 * static helpers build plain-text 404 responses.
 */
package unnamed;

import android.util.Log;

import app.eleven.com.fastfiletransfer.models.BaseDTO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public abstract class  RequestHandler implements HttpHandler {




    public final Gson gson;

    public RequestHandler() {

        // serializeNulls writes null DTO fields as explicit JSON nulls instead of leaving them
        // out.
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
    }




    public final HttpResponse jsonResponse(BaseDTO baseDTO ) {
        String string = gson.toJson(baseDTO);
        // Content-Type is also added as a header with an explicit UTF-8 charset.
        HttpResponse response = ResponseFactory.create(2, "application/json", string);
        response.addHeader("Content-Type", "application/json; charset=utf-8");
        return response;
    }
    public final HttpResponse errorResponse(int errorCode,String msg) {
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setCode(errorCode);
        baseDTO.setMessage(msg);

        return jsonResponse(baseDTO);
    }

    public final Object parsePostData(HttpSession httpSession, Class type) {
        HashMap<String, String> mPostData=new HashMap<>();
        try {
            // readParams fills the map from the request, and only the postData entry is used. A
            // missing entry, an IOException or a ResponseException each return null, while
            // malformed JSON throws from Gson.
            httpSession.readParams(mPostData);
            if (mPostData.get("postData") != null) {
                File logFile = AppLog.logFile;
                String postData = mPostData.get("postData");
                return gson.fromJson(mPostData.get("postData"), type);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ResponseException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final int BUFFER_SIZE = 1024;
    public static String readBody (HttpSession request) {
        final InputStream in = request.inputStream;
        final ByteArrayOutputStream out = new ByteArrayOutputStream(BUFFER_SIZE);
        try {
            final byte[] buffer = new byte[BUFFER_SIZE];
            // Reads until the declared length is used up or the stream ends. A length of 0 or less
            // skips the loop and returns an empty string.
            long size = request.contentLength();
            while (size > 0) {
                int bytesRead = in.read(buffer);
                if (bytesRead < 0) {
                    break;
                }
                File logFile = AppLog.logFile;
                out.write(buffer, 0, bytesRead);
                size -= bytesRead;
            }
            // ByteArrayOutputStream.toString decodes the bytes with the platform's default
            // charset.
            String body = new String(out.toString());
            File logFile = AppLog.logFile;
            return body;
        } catch (IOException e) {
            File logFile = AppLog.logFile;
            // On IOException the error is logged and null is returned, so callers have to handle a
            // null body.
            AppLog.log("getPostParamString", "ioexception; " + Log.getStackTraceString(e));
            return null;
        }
    }

    public static HttpResponse notFoundResponse() {
        return ResponseFactory.create(12, "text/plain", "Error 404, file not found.");
    }

    /** A 404 with no body, for a request whose item (id, thumbnail ...) isn't there. */
    public static HttpResponse emptyResponse() {
        return ResponseFactory.create(12, "text/plain", "");
    }
}
