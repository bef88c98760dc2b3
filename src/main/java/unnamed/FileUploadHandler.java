/*
 * Answers two HTTP requests about uploads, chosen by mode. The pre-upload path decodes a file name
 * and a target path, resolves the path against the configured directory, checks upload permission,
 * path access, read-only state and the name, and returns the outcome as JSON. The other path
 * parses a JSON body, runs similar checks against the directory, picks a file that does not clash,
 * records a ready-to-receive file message, and returns its name, directory and id. Any throwable
 * is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.eleven.com.fastfiletransfer.models.AddFileMessageRequestDTO;
import app.eleven.com.fastfiletransfer.models.AddFileMessageResponseDTO;
import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;

import java.io.File;
import java.net.URLConnection;
import java.net.URLDecoder;

public final class FileUploadHandler extends RequestHandler {

    public final String directory;
    public final Context context;
    public final String logTag;
    public final int mode;

    /**
     * Mode 1 gets the pre-upload log tag; any other value gets the add-file tag.
     */
    public FileUploadHandler(Context context, String directory, int mode) {
        this.mode = mode;

        switch (mode) {
            case 1:
                this.context = context;
                this.directory = directory;
                this.logTag = "PreUploadHandler";
                break;
            default:
                this.context = context;
                this.directory = directory;
                this.logTag = "AddFileMessageHandler";
                break;
        }
    }

    // Mode 0 adds a file message; any other mode checks an upload path and file name
    @Override
    public final HttpResponse handle(HttpSession session) {
        try {
            int i = this.mode;
            final Context context = this.context;

            if (i != 0) {
                // lang is passed along to localize messages and is null when the parameter is
                // absent.
                String language = (String) session.params.get("lang");
                String fname = (String) session.params.get("fname");
                if (fname != null) {
                    fname = URLDecoder.decode(fname, "UTF-8");
                } else {
                    fname = null;
                }

                String pathParam = (String) session.params.get("path");
                String decodedPath = pathParam != null ? URLDecoder.decode(pathParam, "UTF-8") : null;
                // An absent or empty path falls back to the configured directory.
                if (TextUtils.isEmpty(decodedPath)) {
                    decodedPath = this.directory;
                }
                // A relative path is resolved under the directory: path docs with directory
                // /sdcard gives /sdcard/docs, while /tmp is kept as given.
                if (!kotlin.text.StringsKt.startsWith(decodedPath, "/", false))
                    decodedPath = new File(this.directory, decodedPath).getAbsolutePath();

                // Normalization runs after resolution, so the access checks below see the final
                // form.
                decodedPath = FileNameUtils.normalizePath(decodedPath);

                File logFile = AppLog.logFile;
                AppLog.log(logTag, "\u6700\u7ec8\u8def\u5f84: ".concat(decodedPath));
                BaseDTO baseDTO = new BaseDTO();

                // Checks run in this order and the first failure wins: upload disabled gives -11,
                // no path access -9, read-only -10, and a bad name code 1. Only when all pass does
                // sanitizeUploadName build the result.
                if (!AccessSettingKt.isAllowUploadFile(context)) {
                    ErrorResponses.apply(baseDTO, -11, ErrorCode.UPLOAD_FILE_NOT_ALLOW, language);
                } else if (!AccessSettingKt.checkPathAccessPermission(context, decodedPath)) {
                    ErrorResponses.apply(baseDTO, -9, ErrorCode.NO_ACCESS_PERMISSION, language);
                } else if (AccessSettingKt.isPathReadOnly(context, decodedPath)) {
                    ErrorResponses.apply(baseDTO, -10, ErrorCode.READ_ONLY, language);
                } else if (!FileNameUtils.isValidFileName(fname)) {
                    baseDTO.setCode(1);
                    baseDTO.setMessage(LocalizedNames.fileNameError(language));
                } else {
                    baseDTO = MediaUtils.sanitizeUploadName(context, decodedPath, fname, language);
                }

                return jsonResponse(baseDTO);
            }

            String language = (String) session.params.get("lang");

            AddFileMessageRequestDTO addFileMessageRequestDTO = (AddFileMessageRequestDTO) parsePostData(session, AddFileMessageRequestDTO.class);

            // A missing body or an invalid name returns -15 before any permission check.
            if (null == addFileMessageRequestDTO || !FileNameUtils.isValidFileName(addFileMessageRequestDTO.getFileName())) {
                BaseDTO baseDTO = new BaseDTO();
                ErrorResponses.apply(baseDTO, -15, ErrorCode.INVALID_PARAM, language);
                return jsonResponse(baseDTO);
            }

            // All three permission failures collapse into one -9 response, checked against the
            // configured directory rather than a request path.
            if (!AccessSettingKt.isAllowUploadFile(context) || !AccessSettingKt.checkPathAccessPermission(context, directory) || AccessSettingKt.isPathReadOnly(context, directory)) {
                String errorMsg = ErrorCode.NO_ACCESS_PERMISSION.getLocalizedMessage(language);
                return jsonResponse(new BaseDTO(-9, errorMsg));
            }

            BaseDTO checkResult = MediaUtils.sanitizeUploadName(context, directory, addFileMessageRequestDTO.getFileName(), language);
            // Any nonzero code from sanitizeUploadName is returned as is, and no message is
            // recorded.
            if (checkResult.getCode() != 0) {
                return jsonResponse(checkResult);
            }

            ChatMessage chatMessage = new ChatMessage();
            File file;
            try {
                String fileName = addFileMessageRequestDTO.getFileName();

                file = new File(directory, fileName);

                // With avoidOverwrite set, createUniqueFile picks the name in the directory;
                // otherwise an existing file gets a numbered suffix.
                if (addFileMessageRequestDTO.getAvoidOverwrite()) {
                    final File directoryContext = new File(directory);

                    file = FileNameUtils.createUniqueFile(directoryContext, file.getName());
                }
                else if (file.exists()) {
                    File parent = file.getParentFile();
                    File searchParent = file.getParentFile();

                    String baseName = file.getName();
                    String uniqueName = baseName;
                    int index = 1;
                    // Tries suffixes built from index, counting up from 1 until a name is free. If
                    // the plain name and its index 1 variant both exist, the loop stops at index
                    // 2.
                    while (new File(searchParent, uniqueName).exists()) {
                        uniqueName = FileNameUtils.insertSuffixBeforeExtension(baseName, " (" + index + ")", true);
                        index += 1;
                    }
                    file = new File(parent, uniqueName);
                }
            }
            catch (Exception unused) {
                // Any failure while choosing the file returns -1 instead of propagating.
                String errorMsg = ErrorCode.COMMON_ERROR.getLocalizedMessage(language);
                return jsonResponse(new BaseDTO(-1, errorMsg));
            }
            chatMessage.type = MessageType.FILE;
            chatMessage.sender = MessageSender.OTHER;

            Uri uri = FileUriUtils.getUriForFile(context, file);
            String name = file.getName();

            long fileSize = addFileMessageRequestDTO.getFileSize();

            // The MIME type is guessed from the final name, with an empty string when it cannot be
            // guessed.
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            if (mimeType == null)
                mimeType = "";

            // The attachment size is the value declared in the request body, not one read from
            // disk.
            chatMessage.attachment = new FileInfo(uri, name, fileSize, mimeType, 0, 0, 0L);
            String str = file.getAbsolutePath();
            chatMessage.extra = str;
            // Marked ready to receive, with update time 0 and the current clock as creation time.
            chatMessage.state = ReceiveState.READY_TO_RECEIVE;
            chatMessage.updatedTime = 0L;
            chatMessage.createdTime = System.currentTimeMillis();

            // The id placed in the response below is read after addMessage has run.
            Analytics.addMessage(chatMessage, true);
            File logFile = AppLog.logFile;
            AppLog.log(logTag, "addFileMessage success: " + chatMessage);

            String fileName2 = file.getName();

            // The response carries the possibly renamed file name, so the client sees any suffix
            // that was chosen.
            AddFileMessageResponseDTO resultDTO = new AddFileMessageResponseDTO(fileName2, directory, chatMessage.id);
            return jsonResponse(resultDTO);
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked decoding exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves with its real type and no value is ever
        // returned.
        throw (T) thrown;
    }
}
