/*
 * Serves three HTTP routes on one handler type, with the route fixed by kind at construction. Kind
 * 0 adds existing, permitted directories as custom locations starting at a given index. Kind 1
 * copies a file or folder into a destination folder after a chain of checks, each of which stops
 * with an error DTO. Other kinds run a two-step image download: a method-3 request stores a path
 * list under a fresh UUID, and a later request carrying that id gets a zip stream filled by a
 * background task. data is the log tag for kinds 0 and 1 and the id-to-paths map otherwise.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;

import app.eleven.com.fastfiletransfer.models.AddCustomLocationDTO;
import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.models.DownloadImageInfoDTO;
import app.eleven.com.fastfiletransfer.models.ImageFolderDTO;
import app.eleven.com.fastfiletransfer.models.LocationDTO;
import app.eleven.com.fastfiletransfer.models.PasteFileRequestDTO;
import app.eleven.com.fastfiletransfer.models.PasteFileResponseDTO;
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;
import app.eleven.com.fastfiletransfer.server.manager.CustomLocationManager;
import app.eleven.com.fastfiletransfer.server.models.CustomLocation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public final class FileRouteHandler extends RequestHandler {
    /**
     * handle casts data according to this value, so it must stay consistent with what the
     * constructor stored.
     */
    public int kind;
    public final Context context;
    public final Serializable data;

    public FileRouteHandler(Context context, int i) {
        super();
        this.kind = i;
        switch (i) {
            case 1:
                // getClass throws NullPointerException early for a null context.
                context.getClass();
                this.context = context;
                this.data = "CopyFileRouteHandler";
                break;
            case 2:
                context.getClass();
                this.context = context;
                // This map lives as long as the handler, so an id stored by the upload request is
                // still found by the later download request.
                this.data = new LinkedHashMap();
                break;
            default:
                context.getClass();
                this.context = context;
                // The default kind uses the simple class name as its log tag.
                this.data = FileRouteHandler.class.getSimpleName();
                break;
        }
    }

    // kind 0: add custom locations, 1: paste (copy) a file or folder, 2: zip download of selected images
    @Override
    public final HttpResponse handle(HttpSession httpSession) {
        Context context = this.context;
        Object data = this.data;
        switch (kind) {
            case 0: {
                HttpResponse response;
                try {
                    // A body that parses to null yields error -1; parse exceptions go to the catch
                    // below instead.
                    final AddCustomLocationDTO addLocation_DTO = (AddCustomLocationDTO)this.parsePostData(httpSession, AddCustomLocationDTO.class);
                    if (addLocation_DTO != null) {
                        int index = addLocation_DTO.getIndex();
                        for (LocationDTO location_DTO : addLocation_DTO.getCustomLocationList()) {
                            final File folder = new File(location_DTO.getPath());
                            // Entries whose path is not an existing directory or fails the access
                            // check are skipped silently, and the reply still reports success.
                            if (folder.exists() && folder.isDirectory() && AccessSettingKt.checkPathAccessPermission(context, folder.getAbsolutePath())) {
                                final CustomLocationManager manager = CustomLocationManager.INSTANCE;
                                final String name = location_DTO.getName();
                                final String path = location_DTO.getPath();
                                final String albumId = location_DTO.getAlbumId();
                                final boolean album = location_DTO.isAlbum();
                                final String remarkName = location_DTO.getRemarkName();
                                // The running index keeps accepted entries in request order:
                                // starting at 2 with three accepted entries, they go to positions
                                // 2, 3 and 4.
                                manager.addLocation(context, new CustomLocation(name, path, album, albumId, remarkName), index);
                                // a negative index appends, otherwise following locations are inserted after this one
                                if (index >= 0) {
                                    index++;
                                }
                            }
                        }
                        response = this.jsonResponse(new BaseDTO(0, "\u5df2\u6dfb\u52a0"));
                    } else {
                        response = this.errorResponse(-1, "\u7f3a\u5c11path\u53c2\u6570");
                    }
                } catch (Exception e) {
                    AppLog.error((String)data, "exception: " + Log.getStackTraceString(e));
                    response = ResponseFactory.create(18, "text/plain", "exception: " + e.getMessage());
                }
                return response;
            }
            case 1: {
                // The lang header selects the language of every localized error message below.
                final String lang = (String)httpSession.headers.get("lang");
                final PasteFileRequestDTO paster_DTO = (PasteFileRequestDTO)this.parsePostData(httpSession, PasteFileRequestDTO.class);
                // A missing or unparsable body gives code -15 with INVALID_PARAM.
                if (paster_DTO == null) {
                    final BaseDTO errorDto = new BaseDTO();
                    ErrorResponses.apply(errorDto, -15, ErrorCode.INVALID_PARAM, lang);
                    return this.jsonResponse(errorDto);
                }
                final File file = new File(paster_DTO.getSrcFilePath());
                final File dir = new File(paster_DTO.getDestFolderPath());
                // Target path is the destination folder plus the source name: source /a/b.txt into
                // /c gives /c/b.txt.
                final File file2 = new File(dir, file.getName());
                AppLog.debug((String)data, "copy file from: " + file.getAbsolutePath() + " to " + dir.getAbsolutePath() + " existsAction is " + paster_DTO.getExistsAction());
                file.exists();
                dir.exists();
                // Blocks pasting a folder onto itself or into any of its descendants; the trailing
                // separators make dest /a/b/c match source /a/b ("/a/b/c/" starts with "/a/b/")
                // while /a/bc does not.
                if (FlowUtils.areEqual(file.getAbsolutePath(), dir.getAbsolutePath()) || (dir.getAbsolutePath() + File.separator).startsWith(file.getAbsolutePath() + File.separator)) {
                    AppLog.error((String)data, "\u4e0d\u80fd\u7c98\u8d34\u9879\u76ee\u81ea\u8eab");
                    final BaseDTO errorDto = new BaseDTO();
                    errorDto.setCode(-19);
                    // The localized message is a format string that receives the source name.
                    errorDto.setMessage(String.format(ErrorCode.CAN_NOT_PASTE_FOLDER_ITSELF.getLocalizedMessage(lang), file.getName()));
                    return this.jsonResponse(errorDto);
                }
                // Existence is checked only after the self-paste test, so a self-paste reports -19
                // even for missing paths.
                if (!file.exists() || !dir.exists()) {
                    final BaseDTO errorDto = new BaseDTO();
                    ErrorResponses.apply(errorDto, -13, ErrorCode.FILE_NOT_EXIST, lang);
                    return this.jsonResponse(errorDto);
                }
                final String absolutePath = file.getAbsolutePath();
                absolutePath.getClass();
                // Both source and destination folder must pass the access check; the destination
                // is checked only if the source passes.
                boolean hasAccess = false;
                if (AccessSettingKt.checkPathAccessPermission(context, absolutePath)) {
                    final String destAbsolutePath = dir.getAbsolutePath();
                    destAbsolutePath.getClass();
                    hasAccess = AccessSettingKt.checkPathAccessPermission(context, destAbsolutePath);
                }
                if (!hasAccess) {
                    final BaseDTO errorDto = new BaseDTO();
                    ErrorResponses.apply(errorDto, -9, ErrorCode.NO_ACCESS_PERMISSION, lang);
                    return this.jsonResponse(errorDto);
                }
                // The read-only test uses the target file path, not the destination folder.
                if (AccessSettingKt.isPathReadOnly(context, file.getAbsolutePath()) || AccessSettingKt.isPathReadOnly(context, file2.getAbsolutePath())) {
                    final BaseDTO errorDto = new BaseDTO();
                    ErrorResponses.apply(errorDto, -10, ErrorCode.READ_ONLY, lang);
                    return this.jsonResponse(errorDto);
                }
                final String destFolder = dir.getAbsolutePath();
                destFolder.getClass();
                final long srcSize = FileUtils.sizeOf(file);
                // Free space must be strictly greater than the source size; equal space is
                // rejected with -17.
                if (new StatFs(destFolder).getAvailableBytes() <= srcSize) {
                    final BaseDTO errorDto = new BaseDTO();
                    ErrorResponses.apply(errorDto, -17, ErrorCode.STORAGE_NOT_ENOUGH, lang);
                    return this.jsonResponse(errorDto);
                }
                // True when the source already sits in the destination folder; a source with no
                // parent compares null against the folder path.
                final boolean sameFolder = FlowUtils.areEqual((file.getParentFile() != null) ? file.getParentFile().getAbsolutePath() : null, dir.getAbsolutePath());
                // existsAction: 0 asks the client, -1 skips, 2 keeps both
                if (!sameFolder && file2.exists() && paster_DTO.getExistsAction() == 0) {
                    final BaseDTO errorDto = new BaseDTO();
                    ErrorResponses.apply(errorDto, -18, ErrorCode.PASTE_FILE_EXIST, lang);
                    return this.jsonResponse(errorDto);
                }
                final long lastModified = file.lastModified();
                try {
                    // Skip answers with the existing target as if it had been pasted, leaving both
                    // files untouched.
                    if (file2.exists() && paster_DTO.getExistsAction() == -1) {
                        AppLog.debug((String)data, "copy file skip, srcFile = " + file.getAbsolutePath() + " destFile = " + file2.getAbsolutePath());
                        return this.jsonResponse(new PasteFileResponseDTO(Objects.requireNonNull(file2.getName()), Objects.requireNonNull(file2.getAbsolutePath())));
                    }
                    // Plain copy is never used for a same-folder paste; otherwise it runs when the
                    // target is absent or the action is not 2, and since action 0 already returned
                    // on a clash, another non-2 value overwrites the existing target (copyTo with
                    // overwrite true).
                    if ((!file2.exists() || paster_DTO.getExistsAction() != 2) && !sameFolder) {
                        AppLog.debug((String)data, "copy file default, srcFile = " + file.getAbsolutePath() + " destFile = " + file2.getAbsolutePath());
                        if (FlowUtils.areEqual(file2.getAbsolutePath(), file.getAbsolutePath())) {
                            AppLog.debug((String)data, "no need copy, same path.");
                        }
                        else if (file.isFile()) {
                            kotlin.io.FilesKt.copyTo(file, file2, true, 8192);
                            // Copies keep the source timestamp captured before the copy started.
                            file2.setLastModified(lastModified);
                        }
                        else {
                            FileUtils.copyDirectory(file, file2);
                            file2.setLastModified(lastModified);
                        }
                        FileUtils.scanMedia(context, new String[] { file2.getAbsolutePath() });
                        return this.jsonResponse(new PasteFileResponseDTO(Objects.requireNonNull(file2.getName()), Objects.requireNonNull(file2.getAbsolutePath())));
                    }
                    // Keep-both path, also reached by any same-folder paste not skipped: a unique
                    // name is made in the destination, with a string resource passed to the naming
                    // helper.
                    File keepBothFile;
                    if (file.isDirectory()) {
                        keepBothFile = FileUtils.uniqueFolder(dir, file.getName(), sameFolder, context.getString(2131689650));
                    }
                    else {
                        keepBothFile = FileUtils.uniqueFile(dir, file.getName(), sameFolder, context.getString(2131689650));
                    }
                    AppLog.debug((String)data, "copy file keep both, srcFile = " + file.getAbsolutePath() + " destFile = " + keepBothFile.getAbsolutePath());
                    if (file.isFile()) {
                        // Overwrite false makes Kotlin's copyTo throw if the chosen name already
                        // exists, which the catch turns into an error reply.
                        kotlin.io.FilesKt.copyTo(file, keepBothFile, false, 8192);
                        keepBothFile.setLastModified(lastModified);
                    }
                    else {
                        FileUtils.copyDirectory(file, keepBothFile);
                    }
                    FileUtils.scanMedia(context, new String[] { keepBothFile.getAbsolutePath() });
                    return this.jsonResponse(new PasteFileResponseDTO(Objects.requireNonNull(keepBothFile.getName()), Objects.requireNonNull(keepBothFile.getAbsolutePath())));
                }
                catch (Exception ex) {
                    // Any failure during copying returns code -1 with the full stack trace as the
                    // message.
                    final BaseDTO errorDto = new BaseDTO();
                    errorDto.setCode(-1);
                    errorDto.setMessage(Log.getStackTraceString(ex));
                    return this.jsonResponse(errorDto);
                }
            }
            default: {
                final LinkedHashMap linkedHashMap = (LinkedHashMap)data;
                HttpResponse response;
                // Request method code 3 stores the list of paths; any other method downloads a
                // stored list by id.
                if (httpSession.method == 3) {
                    final InputStream inputStream = httpSession.inputStream;
                    try {
                        final String contentLength = (String)httpSession.headers.get("content-length");
                        // Buffer size comes from the trimmed content-length header (" 120 " gives
                        // 120), else from the bytes the stream reports available.
                        final byte[] array = new byte[contentLength != null ? Integer.parseInt(contentLength.trim()) : inputStream.available()];
                        int offset = 0;
                        int count;
                        // Reads until the buffer is full or read returns 0 or -1; offset counts
                        // bytes actually read, so a short body is decoded only up to what arrived.
                        while (offset < array.length && (count = inputStream.read(array, offset, array.length - offset)) > 0) {
                            offset += count;
                        }
                        final JSONArray jsonArray = new JSONArray(new String(array, 0, offset, kotlin.text.Charsets.UTF_8));
                        final ArrayList list = new ArrayList<String>();
                        for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                            if (jsonArray.optString(i) != null) {
                                final String optString = jsonArray.optString(i);
                                optString.getClass();
                                list.add(optString);
                            }
                        }
                        // A random UUID keys the stored list, and the reply carries only this id
                        // for the follow-up request.
                        final String downloadId = UUID.randomUUID().toString();
                        downloadId.getClass();
                        linkedHashMap.put(downloadId, list);
                        final DownloadImageInfoDTO downloadImageInfo_DTO = new DownloadImageInfoDTO();
                        downloadImageInfo_DTO.setId(downloadId);
                        return ResponseFactory.create(2, (String)((HashMap)ResponseFactory.mimeTypes()).get("json"), this.gson.toJson(downloadImageInfo_DTO));
                    }
                    catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    // IO and JSON errors are printed and end in the not-found reply.
                    response = RequestHandler.notFoundResponse();
                }
                else {
                    final String id = (String)httpSession.params.get("id");
                    // Without an id parameter the request gets the not-found reply.
                    if (id == null) {
                        response = RequestHandler.notFoundResponse();
                    }
                    else {
                        final Object value = linkedHashMap.get(id);
                        value.getClass();
                        final List paths = (List)value;
                        // Reads id, file path and modification date for every external image,
                        // newest first, to build per-folder groups.
                        final Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id", "_data", "date_modified" }, "", (String[])null, "date_modified desc");
                        final HashMap<String, ImageFolderDTO> map = new HashMap<>();
                        if (query != null && query.moveToFirst()) {
                            do {
                                final int imageId = query.getInt(query.getColumnIndex("_id"));
                                final String dataPath = query.getString(query.getColumnIndex("_data"));
                                final long dateModified = query.getLong(query.getColumnIndex("date_modified"));
                                final String dayLabel = DateTimeUtil.formatDayLabel(dateModified, "zh-CN");
                                // Images from the same day share a label and so the same section
                                // id; the id is the label's hash code.
                                final long sectionId = dayLabel.hashCode();
                                dataPath.getClass();
                                // The folder name is the second-to-last path segment:
                                // /storage/DCIM/Camera/a.jpg gives Camera, with folder path
                                // /storage/DCIM/Camera; a path without a slash is skipped.
                                final String[] segments = (String[])((Collection)kotlin.text.StringsKt.split(dataPath, new String[] { "/" }, false, 0)).toArray(new String[0]);
                                if (segments.length >= 2) {
                                    final String folderName = segments[segments.length - 2];
                                    final String folderPath = dataPath.substring(0, dataPath.lastIndexOf("/"));
                                    // Entries are keyed by folder name alone, so same-named
                                    // folders in different places share one entry whose path is
                                    // overwritten by each row.
                                    ImageFolderDTO folder = map.get(folderName);
                                    if (folder == null) {
                                        folder = new ImageFolderDTO();
                                        map.put(folderName, folder);
                                    }
                                    folder.setFolderName(folderName);
                                    folder.setAbsoultePath(folderPath);
                                    if (folder.getImageIds() == null) {
                                        folder.setImageIds(new ArrayList<String>());
                                    }
                                    if (folder.getSections() == null) {
                                        folder.setSections(new ArrayList<Long>());
                                        folder.setSectionNames(new ArrayList<String>());
                                        folder.setImageIdsForSection(new ArrayList<Long>());
                                        folder.setSectionMap(new LinkedHashMap<Long, List<String>>());
                                    }
                                    folder.getImageIds().add("" + imageId);
                                    // sections and sectionNames grow together only the first time
                                    // a day appears, so they stay parallel and keep the
                                    // newest-first order of the query.
                                    if (!folder.getSections().contains(sectionId)) {
                                        folder.getSections().add(sectionId);
                                        folder.getSectionNames().add(dayLabel);
                                    }
                                    if (folder.getSectionMap().get(sectionId) == null) {
                                        folder.getSectionMap().put(sectionId, new ArrayList<String>());
                                    }
                                    final List<String> sectionImages = folder.getSectionMap().get(sectionId);
                                    if (sectionImages != null) {
                                        sectionImages.add(String.valueOf(imageId));
                                    }
                                    // One section id is appended per image, so this list stays
                                    // parallel to imageIds.
                                    folder.getImageIdsForSection().add(sectionId);
                                    folder.setSectionCount(folder.getSections().size());
                                }
                            } while (query.moveToNext());
                        }
                        if (query != null) {
                            // The cursor is closed once all rows are read, before any zipping
                            // starts.
                            query.close();
                        }
                        final ZipStream zipStream = new ZipStream();
                        // The response wraps zipStream at once, while FolderZipTask, given the
                        // same stream, the stored paths, the folder map, this handler and the id,
                        // runs on TaskExecutor.
                        TaskExecutor.instance.execute(new FolderZipTask(zipStream, paths, map, this, id));
                        response = ResponseFactory.newResponse("application/x-zip-compressed", zipStream);
                        // The attachment disposition makes the client save the body as
                        // FileTransfer.zip.
                        response.addHeader("Content-Disposition", "attachment;filename=FileTransfer.zip");
                    }
                }
                return response;
            }
        }
    }
}
