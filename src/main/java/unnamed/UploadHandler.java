package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.models.FileDTO;
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * /upload: a multipart POST whose file parts are saved into the folder "path" (absolute, or
 * relative to the app folder; the app folder when empty) under the part's file name, or "fname"
 * when given. A taken name gets " (1)", " (2)" ... unless "overwrite" is "true". Each saved file
 * is reported to the callback (progress, then completion) and to the media scanner.
 */
public final class UploadHandler extends RequestHandler {
    private static final String TAG = "UploadHandler";
    public final Context context;
    public final String directory;
    public final FileTransferCallback callback;

    public UploadHandler(Context context, String directory, FileTransferCallback callback) {
        this.context = context;
        this.directory = directory;
        this.callback = callback;
    }

    @Override
    public HttpResponse handle(HttpSession session) {
        // The lang header is taken first; the lang parameter is only available after readParams
        // and is used when the header is missing.
        String lang = session.headers.get("lang");
        // Only POST and PUT carry an upload.
        if (session.method != HttpSession.POST && session.method != HttpSession.PUT) {
            return errorResponse(-1, "Invalid request");
        }
        HashMap<String, String> files = new HashMap<>();
        try {
            // Fills files with part name to temporary file path; the parameters are filled at the
            // same time.
            session.readParams(files);
        } catch (IOException | ResponseException e) {
            AppLog.error(TAG, "read upload: " + Log.getStackTraceString(e));
            return errorResponse(-1, ErrorCode.COMMON_ERROR.getLocalizedMessage(lang) + ": " + e.getMessage());
        }
        if (lang == null) {
            lang = session.params.get("lang");
        }
        String path = session.params.get("path");
        // A relative path is resolved against the app folder, e.g. "photos" becomes "<app
        // folder>/photos". It is normalized before the permission checks so they see the final
        // path.
        if (TextUtils.isEmpty(path)) {
            path = directory;
        } else if (!path.startsWith("/")) {
            path = new File(directory, path).getAbsolutePath();
        }
        path = FileNameUtils.normalizePath(path);
        BaseDTO error = new BaseDTO();
        // The checks run in this order, each with its own code: upload allowed (-11), path access
        // (-9), read-only (-10), then folder creation (-13).
        if (!AccessSettingKt.isAllowUploadFile(context)) {
            ErrorResponses.apply(error, -11, ErrorCode.UPLOAD_FILE_NOT_ALLOW, lang);
            return jsonResponse(error);
        }
        if (!AccessSettingKt.checkPathAccessPermission(context, path)) {
            ErrorResponses.apply(error, -9, ErrorCode.NO_ACCESS_PERMISSION, lang);
            return jsonResponse(error);
        }
        if (AccessSettingKt.isPathReadOnly(context, path)) {
            ErrorResponses.apply(error, -10, ErrorCode.READ_ONLY, lang);
            return jsonResponse(error);
        }
        File folder = new File(path);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            ErrorResponses.apply(error, -13, ErrorCode.FILE_NOT_EXIST, lang);
            return jsonResponse(error);
        }
        boolean overwrite = "true".equals(session.params.get("overwrite"));
        FileDTO saved = null;
        for (Map.Entry<String, String> part : files.entrySet()) {
            if (part.getKey().equals("postData")) {
                continue;
            }
            String name = session.params.get("fname");
            // fname applies only when files holds a single entry; a postData entry also counts
            // toward files.size().
            if (TextUtils.isEmpty(name) || files.size() > 1) {
                name = session.params.get(part.getKey());
            }
            // An invalid name rejects the request, but parts saved before it stay on disk.
            if (!FileNameUtils.isValidFileName(name)) {
                ErrorResponses.apply(error, -15, ErrorCode.INVALID_PARAM, lang);
                return jsonResponse(error);
            }
            File temp = new File(part.getValue());
            // With overwrite the name is kept and any existing file is deleted first.
            File target = overwrite ? new File(folder, name) : FileNameUtils.createUniqueFile(folder, name);
            try {
                if (target.exists()) {
                    target.delete();
                }
                // renameTo can fail, for example across file systems; the copy then overwrites the
                // target using a 64 KiB buffer.
                if (!temp.renameTo(target)) {
                    kotlin.io.FilesKt.copyTo(temp, target, true, 65536);
                }
            } catch (Exception e) {
                AppLog.error(TAG, "save " + target.getAbsolutePath() + ": " + Log.getStackTraceString(e));
                return errorResponse(-1, ErrorCode.COMMON_ERROR.getLocalizedMessage(lang) + ": " + e.getMessage());
            }
            AppLog.info(TAG, "saved " + target.getAbsolutePath());
            if (callback != null) {
                // The file is already complete, so progress is reported once as full (length of
                // length).
                callback.onProgressTotal(target, target.length(), target.length());
                callback.onComplete(target);
            }
            FileUtils.scanMedia(context, new String[]{target.getAbsolutePath()});
            // The response describes only the last part saved.
            saved = new FileDTO();
            saved.setName(target.getName());
            saved.setAbsoultePath(target.getAbsolutePath());
            saved.setSize(target.length());
            saved.setUpdateTimestamp(target.lastModified());
        }
        // A request with no file parts is rejected as an invalid parameter.
        if (saved == null) {
            ErrorResponses.apply(error, -15, ErrorCode.INVALID_PARAM, lang);
            return jsonResponse(error);
        }
        return jsonResponse(saved);
    }
}
