package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;

import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.models.DocumentsDTO;
import app.eleven.com.fastfiletransfer.models.FileDTO;
import app.eleven.com.fastfiletransfer.models.KeyValueDTO;
import app.eleven.com.fastfiletransfer.models.PasteFileRequestDTO;
import app.eleven.com.fastfiletransfer.models.PasteFileResponseDTO;
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;
import app.eleven.com.fastfiletransfer.repo.AlbumRepo;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Three routes, chosen by kind. Kind 0 is a key-value store in the KeyValueStore preferences
 * (method 1 reads, method 3 writes). Kind 1 searches MediaStore for files by extension. Any other
 * kind moves a file or folder into a destination folder, keeping its name.
 */
public final class ResourceHandler extends RequestHandler {
    public final Object tag;
    public final int kind;
    public final Object payload;

    public ResourceHandler(Context context, int kind) {
        this.kind = kind;
        // tag and payload hold different things per kind. handle casts them back by the same
        // kinds, so both switches must agree.
        switch (kind) {
            case 1:
                this.tag = context;
                // These extensions fall under the document access setting in kind 1.
                this.payload = new String[]{"pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "key", "pages", "numbers"};
                break;
            case 2:
                // getClass works as a null check: a null context throws here instead of later.
                context.getClass();
                this.payload = context;
                this.tag = "MoveFileRouteHandler";
                break;
            default:
                context.getClass();
                // Mode 0 is MODE_PRIVATE, so only this app reads this file.
                this.payload = context.getSharedPreferences("KeyValueStore", 0);
                this.tag = ResourceHandler.class.getSimpleName();
                break;
        }
    }

    @Override
    public final HttpResponse handle(HttpSession httpSession) {
        HttpResponse httpResponse;
        // This is the code for every access refusal in kinds 1 and 2, answered as -9.
        ErrorCode errorCode = ErrorCode.NO_ACCESS_PERMISSION;
        Object tag = this.tag;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = (SharedPreferences) payload;
                int method = httpSession.method;
                // Write: the body is parsed as KeyValueDTO. A null result is answered -1 and
                // nothing is stored.
                if (method == 3) {
                    KeyValueDTO keyValueDTO = (KeyValueDTO) parsePostData(httpSession, KeyValueDTO.class);
                    if (keyValueDTO == null) {
                        BaseDTO emptyResult = new BaseDTO();
                        emptyResult.setCode(-1);
                        emptyResult.setMessage("data is empty");
                        httpResponse = jsonResponse(emptyResult);
                    } else {
                        // apply writes to disk later, but a read right after already sees the new
                        // value.
                        sharedPreferences.edit().putString(keyValueDTO.getKey(), keyValueDTO.getValue()).apply();
                        BaseDTO okResult = new BaseDTO();
                        okResult.setCode(0);
                        httpResponse = jsonResponse(okResult);
                    }
                    return httpResponse;
                }
                if (method == 1) {
                    String key = (String) httpSession.params.get("key");
                    // A missing key gives -1 and an unknown key gives -2, so the page can tell the
                    // two apart.
                    if (key == null) {
                        BaseDTO invalidResult = new BaseDTO();
                        invalidResult.setCode(-1);
                        invalidResult.setMessage("Invalid parameter");
                        return jsonResponse(invalidResult);
                    }
                    String value = sharedPreferences.getString(key, null);
                    File logDir = AppLog.logFile;
                    ((String) tag).getClass();
                    if (value == null) {
                        BaseDTO notFoundResult = new BaseDTO();
                        notFoundResult.setCode(-2);
                        notFoundResult.setMessage("Value not found");
                        return jsonResponse(notFoundResult);
                    }
                    return jsonResponse(new KeyValueDTO(key, value));
                }
                // Methods other than 1 and 3 are refused with -1.
                BaseDTO invalidRequestResult = new BaseDTO();
                invalidRequestResult.setCode(-1);
                invalidRequestResult.setMessage("Invalid request");
                return jsonResponse(invalidRequestResult);
            case 1:
                Context context = (Context) tag;
                String lang = (String) httpSession.headers.get("lang");
                String fileType = (String) httpSession.params.get("fileType");
                String keyword = (String) httpSession.params.get("keyword");
                FileFilter fileFilter = new FileFilter();
                fileFilter.bind(httpSession);
                // fileType is a comma-separated list of extensions, e.g. "pdf,DOCX", and it is
                // lowered before matching.
                if (fileType == null) {
                    BaseDTO noTypeResult = new BaseDTO();
                    noTypeResult.setCode(-1);
                    noTypeResult.setMessage("没有文档");
                    return jsonResponse(noTypeResult);
                }
                String fileTypes = fileType.toLowerCase();
                String[] extensions = (String[]) fileTypes.split(",");
                // Category checks apply only while not every category is open. zip, apk and the
                // document extensions each need their own grant, or the answer is -9.
                if (!AccessSettingKt.isAllCategoryAccessible(context)) {
                    BaseDTO deniedResult = new BaseDTO();
                    for (String extension : extensions) {
                        if (extension.equalsIgnoreCase("zip") && !AccessSettingKt.checkZipAccessPermission(context)) {
                            ErrorResponses.apply(deniedResult, -9, errorCode, lang);
                            return jsonResponse(deniedResult);
                        }
                        if (extension.equalsIgnoreCase("apk") && !AccessSettingKt.checkApkAccessPermission(context)) {
                            ErrorResponses.apply(deniedResult, -9, errorCode, lang);
                            return jsonResponse(deniedResult);
                        }
                        for (String documentExtension : (String[]) this.payload) {
                            // The test is against the whole lowered list, so any document
                            // extension anywhere in the request triggers the document check.
                            if (fileTypes.contains(documentExtension) && !AccessSettingKt.checkDocumentAccessPermission(context)) {
                                ErrorResponses.apply(deniedResult, -9, errorCode, lang);
                                return jsonResponse(deniedResult);
                            }
                        }
                    }
                }
                ContentResolver contentResolver = context.getContentResolver();
                ArrayList patterns = new ArrayList();
                for (int i = 0; i < extensions.length; i++) {
                    // Each extension becomes a suffix pattern, e.g. "pdf" becomes "%.pdf". It is
                    // matched against the lowered display name, so the case of names on disk does
                    // not matter.
                    patterns.add("%." + extensions[i]);
                }
                if (patterns.isEmpty()) {
                    BaseDTO noPatternResult = new BaseDTO();
                    noPatternResult.setCode(-1);
                    noPatternResult.setMessage("没有文档");
                    return jsonResponse(noPatternResult);
                }
                String[] selectionArgs = (String[]) patterns.toArray(new String[0]);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < patterns.size(); i++) {
                    // There is one placeholder per pattern, joined by OR, e.g. two types give
                    // "LOWER(_display_name) LIKE ? OR LOWER(_display_name) LIKE ?". The patterns
                    // go in as bound arguments, not as text.
                    sb.append("LOWER(_display_name) LIKE ?");
                    if (i < patterns.size() - 1) {
                        sb.append(" OR ");
                    }
                }
                String selection = sb.toString();
                // The Files table of the external volume covers every file type, not only media.
                Uri contentUri = MediaStore.Files.getContentUri("external");
                try {
                    Cursor cursor = contentResolver.query(contentUri, null, selection, selectionArgs, null);
                    if (cursor != null) {
                        // The keyword is applied in queryFiles. The filters that bind read from
                        // the request are applied to that result.
                        ArrayList files = ResourceHandler.queryFiles(cursor, keyword);
                        ArrayList filtered = fileFilter.filter(files);
                        cursor.close();
                        if (filtered.isEmpty()) {
                            BaseDTO emptyResult = new BaseDTO();
                            // An empty result while access is background-restricted gets -5, so
                            // the page can ask the user to bring the app forward instead of
                            // reporting no documents.
                            if (CoroutineUtils.backgroundRestricted) {
                                emptyResult.setCode(-5);
                                emptyResult.setMessage("No data available, or the app is allowed to access storage only while running. The app is currently in the background and cannot access photos, videos, or files.");
                            } else {
                                emptyResult.setCode(-1);
                                emptyResult.setMessage("没有文档");
                            }
                            httpResponse = jsonResponse(emptyResult);
                        } else {
                            DocumentsDTO documentsDTO = new DocumentsDTO();
                            documentsDTO.setChildren(filtered);
                            httpResponse = jsonResponse(documentsDTO);
                        }
                    } else {
                        BaseDTO nullCursorResult = new BaseDTO();
                        nullCursorResult.setCode(-1);
                        nullCursorResult.setMessage("没有文档");
                        httpResponse = jsonResponse(nullCursorResult);
                    }
                    return httpResponse;
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseDTO errorResult = new BaseDTO();
                    errorResult.setCode(-1);
                    errorResult.setMessage("没有文档");
                    return jsonResponse(errorResult);
                }
            default:
                Context appContext = (Context) payload;
                String logTag = (String) tag;
                String language = (String) httpSession.headers.get("lang");
                // The body names the source path, the destination folder and existsAction.
                PasteFileRequestDTO request = (PasteFileRequestDTO) parsePostData(httpSession, PasteFileRequestDTO.class);
                if (request == null) {
                    BaseDTO invalidParamResult = new BaseDTO();
                    ErrorResponses.apply(invalidParamResult, -15, ErrorCode.INVALID_PARAM, language);
                    httpResponse = jsonResponse(invalidParamResult);
                } else {
                    File srcFile = new File(request.getSrcFilePath());
                    File destFolder = new File(request.getDestFolderPath());
                    File destFile = new File(destFolder, srcFile.getName());
                    File logDir = AppLog.logFile;
                    String moveMessage = "move file from: " + srcFile.getAbsolutePath() + " to " + destFolder.getAbsolutePath() + " existsAction is " + request.getExistsAction();
                    AppLog.info(logTag, moveMessage);
                    srcFile.exists();
                    destFolder.exists();
                    // A folder cannot move into itself or below itself. The added separator keeps
                    // similar names apart: with source /sdcard/A, the destination /sdcard/A/B is
                    // refused but /sdcard/AB is allowed.
                    if (FlowUtils.areEqual(srcFile.getAbsolutePath(), destFolder.getAbsolutePath()) || (destFolder.getAbsolutePath() + File.separator).startsWith(srcFile.getAbsolutePath() + File.separator)) {
                        AppLog.error(logTag, "不能粘贴项目自身");
                        BaseDTO itselfResult = new BaseDTO();
                        itselfResult.setCode(-19);
                        itselfResult.setMessage(String.format(ErrorCode.CAN_NOT_PASTE_FOLDER_ITSELF.getLocalizedMessage(language), new Object[]{srcFile.getName()}));
                        httpResponse = jsonResponse(itselfResult);
                    } else if (!srcFile.exists() || !destFolder.exists()) {
                        BaseDTO notExistResult = new BaseDTO();
                        ErrorResponses.apply(notExistResult, -13, ErrorCode.FILE_NOT_EXIST, language);
                        httpResponse = jsonResponse(notExistResult);
                    } else {
                        // Only folders are checked against the system albums here, and they are
                        // refused as read-only (-10).
                        if (srcFile.isDirectory() && AlbumRepo.INSTANCE.isSystemAlbumPath(srcFile.getAbsolutePath())) {
                            BaseDTO albumResult = new BaseDTO();
                            albumResult.setCode(-10);
                            albumResult.setMessage(ErrorCode.READ_ONLY.getLocalizedMessage(language));
                            httpResponse = jsonResponse(albumResult);
                        } else {
                            String absolutePath = srcFile.getAbsolutePath();
                            absolutePath.getClass();
                            // Both ends need path access (-9). Read-only is checked after that, on
                            // the source and on the target path, which includes the file name.
                            if (!AccessSettingKt.checkPathAccessPermission(appContext, absolutePath)) {
                                BaseDTO srcDeniedResult = new BaseDTO();
                                ErrorResponses.apply(srcDeniedResult, -9, errorCode, language);
                                httpResponse = jsonResponse(srcDeniedResult);
                            } else if (!AccessSettingKt.checkPathAccessPermission(appContext, destFolder.getAbsolutePath())) {
                                BaseDTO destDeniedResult = new BaseDTO();
                                ErrorResponses.apply(destDeniedResult, -9, errorCode, language);
                                httpResponse = jsonResponse(destDeniedResult);
                            } else if (AccessSettingKt.isPathReadOnly(appContext, srcFile.getAbsolutePath()) || AccessSettingKt.isPathReadOnly(appContext, destFile.getAbsolutePath())) {
                                BaseDTO readOnlyResult = new BaseDTO();
                                readOnlyResult.setCode(-10);
                                readOnlyResult.setMessage(ErrorCode.READ_ONLY.getLocalizedMessage(language));
                                return jsonResponse(readOnlyResult);
                            } else {
                                String destFolderPath = destFolder.getAbsolutePath();
                                destFolderPath.getClass();
                                long size = FileUtils.sizeOf(srcFile);
                                // The move is a copy then a delete, so space is checked on the
                                // destination even within one volume. It needs strictly more free
                                // bytes than the source size.
                                if (new StatFs(destFolderPath).getAvailableBytes() <= size) {
                                    BaseDTO storageResult = new BaseDTO();
                                    ErrorResponses.apply(storageResult, -17, ErrorCode.STORAGE_NOT_ENOUGH, language);
                                    httpResponse = jsonResponse(storageResult);
                                } else if (FlowUtils.areEqual(srcFile.getAbsolutePath(), destFile.getAbsolutePath())) {
                                    AppLog.info(logTag, "no need move, same path.");
                                    return jsonResponse(new PasteFileResponseDTO(Objects.requireNonNull(destFile.getName()), Objects.requireNonNull(destFile.getAbsolutePath())));
                                } else if (destFile.exists() && request.getExistsAction() == 0) {
                                    BaseDTO existResult = new BaseDTO();
                                    ErrorResponses.apply(existResult, -18, ErrorCode.PASTE_FILE_EXIST, language);
                                    return jsonResponse(existResult);
                                } else {
                                    // The time is read before copying so the moved item keeps the
                                    // source's modification time.
                                    long lastModified = srcFile.lastModified();
                                    try {
                                        if (destFile.exists() && request.getExistsAction() == -1) {
                                            String skipMessage = "move file skip, srcFile = " + srcFile.getAbsolutePath() + " destFile = " + destFile.getAbsolutePath();
                                            AppLog.info(logTag, skipMessage);
                                            return jsonResponse(new PasteFileResponseDTO(Objects.requireNonNull(destFile.getName()), Objects.requireNonNull(destFile.getAbsolutePath())));
                                        } else if (!destFile.exists() || request.getExistsAction() != 2) {
                                            String copyMessage = "1. copy file first " + srcFile.getAbsolutePath();
                                            AppLog.info(logTag, copyMessage);
                                            if (srcFile.isFile()) {
                                                // true lets the copy replace an existing target.
                                                // 8192 is the copy buffer size in bytes.
                                                kotlin.io.FilesKt.copyTo(srcFile, destFile, true, 8192);
                                                destFile.setLastModified(lastModified);
                                            } else {
                                                // setLastModified below touches only the top folder.
                                                FileUtils.copyDirectory(srcFile, destFile);
                                                destFile.setLastModified(lastModified);
                                            }
                                            String deleteMessage = "2. delete origin file. " + srcFile.getAbsolutePath();
                                            AppLog.info(logTag, deleteMessage);
                                            // The source is deleted only after the copy has
                                            // finished. If the delete fails, the copy stays in
                                            // place and the answer is -1.
                                            if (kotlin.io.FilesKt.deleteRecursively(srcFile)) {
                                                // The new path is passed to the media scanner so
                                                // that galleries list the moved item.
                                                FileUtils.scanMedia(appContext, new String[]{destFile.getAbsolutePath()});
                                                return jsonResponse(new PasteFileResponseDTO(Objects.requireNonNull(destFile.getName()), Objects.requireNonNull(destFile.getAbsolutePath())));
                                            }
                                            AppLog.error(logTag, "delete file failed.");
                                            BaseDTO failedResult = new BaseDTO();
                                            failedResult.setCode(-1);
                                            failedResult.setMessage("move file failed 2");
                                            return jsonResponse(failedResult);
                                        } else {
                                            File uniqueFile;
                                            if (srcFile.isDirectory()) {
                                                // Folders and files each get a free name in the
                                                // destination folder, so the existing item stays
                                                // untouched.
                                                uniqueFile = FileUtils.uniqueFolder(destFolder, srcFile.getName(), false, appContext.getString(2131689650));
                                            } else {
                                                uniqueFile = FileUtils.uniqueFile(destFolder, srcFile.getName(), false, appContext.getString(2131689650));
                                            }
                                            String copyMessage = "1. copy file first " + srcFile.getAbsolutePath();
                                            AppLog.info(logTag, copyMessage);
                                            if (srcFile.isFile()) {
                                                kotlin.io.FilesKt.copyTo(srcFile, uniqueFile, true, 8192);
                                                uniqueFile.setLastModified(lastModified);
                                            } else {
                                                FileUtils.copyDirectory(srcFile, uniqueFile);
                                                uniqueFile.setLastModified(lastModified);
                                            }
                                            String deleteMessage = "2. delete origin file. " + srcFile.getAbsolutePath();
                                            AppLog.info(logTag, deleteMessage);
                                            if (kotlin.io.FilesKt.deleteRecursively(srcFile)) {
                                                FileUtils.scanMedia(appContext, new String[]{uniqueFile.getAbsolutePath()});
                                                return jsonResponse(new PasteFileResponseDTO(Objects.requireNonNull(uniqueFile.getName()), Objects.requireNonNull(uniqueFile.getAbsolutePath())));
                                            }
                                            AppLog.error(logTag, "delete file failed.");
                                            BaseDTO failedResult = new BaseDTO();
                                            failedResult.setCode(-1);
                                            failedResult.setMessage("move file failed 1");
                                            return jsonResponse(failedResult);
                                        }
                                    } catch (Exception e) {
                                        File logFolder = AppLog.logFile;
                                        String stackTraceString = Log.getStackTraceString(e);
                                        stackTraceString.getClass();
                                        AppLog.error(logTag, stackTraceString);
                                        BaseDTO errorResult = new BaseDTO();
                                        errorResult.setCode(-1);
                                        errorResult.setMessage(Log.getStackTraceString(e));
                                        return jsonResponse(errorResult);
                                    }
                                }
                            }
                        }
                    }
                }
                return httpResponse;
        }
    }

    /**
     * Turns cursor rows into FileDTOs. Rows whose name lacks keyword (case ignored) and rows whose
     * file is gone from disk are left out.
     */
    public static ArrayList queryFiles(Cursor cursor, String keyword) {
        int nameIndex = cursor.getColumnIndex("_display_name");
        int dataIndex = cursor.getColumnIndex("_data");
        int sizeIndex = cursor.getColumnIndex("_size");
        int modifiedIndex = cursor.getColumnIndex("date_modified");
        int mimeTypeIndex = cursor.getColumnIndex("mime_type");
        // An empty cursor returns an empty list without being closed here, and the caller closes
        // it.
        if (!cursor.moveToFirst()) {
            return new ArrayList();
        }
        ArrayList files = new ArrayList();
        do {
            String name = cursor.getString(nameIndex);
            File logDir = AppLog.logFile;
            String path = cursor.getString(dataIndex);
            long size = cursor.getLong(sizeIndex);
            cursor.getLong(modifiedIndex);
            cursor.getString(mimeTypeIndex);
            // A row without a display name is dropped when a keyword is given. Without a keyword
            // it is kept and named from its path.
            if (keyword == null || (name != null && name.toLowerCase().contains(keyword.toLowerCase()))) {
                File file = new File(path);
                // MediaStore can still list files that were deleted, so rows without a file on
                // disk are skipped.
                if (!file.exists()) {
                    file.getAbsolutePath();
                } else {
                    FileDTO fileDTO = new FileDTO();
                    if (name == null) {
                        String[] stringTable = new String[0];
                        if (path == null) {
                            name = null;
                        } else {
                            // The name falls back to the last path segment, e.g.
                            // /sdcard/Docs/a.pdf gives a.pdf. A path made only of slashes splits
                            // to nothing, and the whole path is used.
                            String[] parts = path.split("/");
                            if (parts.length == 0) {
                                name = path;
                            } else {
                                name = parts[parts.length - 1];
                            }
                        }
                    }
                    fileDTO.setName(name);
                    fileDTO.setAbsoultePath(path);
                    fileDTO.setSize(size);
                    // The time is taken from the file on disk, not from the date_modified column.
                    fileDTO.setUpdateTimestamp(file.lastModified());
                    fileDTO.toString();
                    files.add(fileDTO);
                }
            }
        } while (cursor.moveToNext());
        cursor.close();
        return files;
    }
}
