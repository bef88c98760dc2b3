package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import app.eleven.com.fastfiletransfer.models.AddPhotoToAlbumRequestDTO;
import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.models.CategoryEnum;
import app.eleven.com.fastfiletransfer.models.CategoryListDTO;
import app.eleven.com.fastfiletransfer.models.DeleteAlbumRequestDTO;
import app.eleven.com.fastfiletransfer.models.DeleteMessagesRequestDTO;
import app.eleven.com.fastfiletransfer.models.ExtSdcardDTO;
import app.eleven.com.fastfiletransfer.models.ExtSdcardInfoDTO;
import app.eleven.com.fastfiletransfer.models.FileDTO;
import app.eleven.com.fastfiletransfer.models.FileSortConfig;
import app.eleven.com.fastfiletransfer.models.ImageFolderDTO;
import app.eleven.com.fastfiletransfer.models.ImageFoldersDTO;
import app.eleven.com.fastfiletransfer.models.LocationDTO;
import app.eleven.com.fastfiletransfer.models.MusicDTO;
import app.eleven.com.fastfiletransfer.models.MusicsDTO;
import app.eleven.com.fastfiletransfer.models.RenameAlbumRequestDTO;
import app.eleven.com.fastfiletransfer.models.RenameRequestDTO;
import app.eleven.com.fastfiletransfer.models.RenameResponseDTO;
import app.eleven.com.fastfiletransfer.models.UpdateCustomLocationDTO;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;
import app.eleven.com.fastfiletransfer.preference.CategoryAccessSetting;
import app.eleven.com.fastfiletransfer.repo.AlbumRepo;
import app.eleven.com.fastfiletransfer.server.manager.CustomLocationManager;
import app.eleven.com.fastfiletransfer.server.models.CustomLocation;
import app.eleven.com.fastfiletransfer.server.models.SortBy;
import app.eleven.com.fastfiletransfer.server.models.SortOrder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The file, album, media and message routes, one per mode: 0 /newFolder, 1 /album/addPhoto,
 * 2 /album/list, 3 /categoryList, 4 /checkExtSdcard, 5 /album/delete, 6 /deleteMessage,
 * 7 /deleteMessages, 8 /path, 9 /getAppIcon, 10 /images/list, 11 /images/thumbnail,
 * 12 /album/moveAlbum, 13 /musicsV2, 14 /album/new, 15 /openFileManagePermissionSetting,
 * 16 /images/fullimage, 17 /removeLocation, 18 /album/rename, 19 /rename, 20 /updateLocation.
 * The request's language comes from the "lang" header (or parameter).
 */
public final class FileApiHandler extends RequestHandler {
    /** Held while a route changes files or albums, so two changes don't interleave. */
    public static final Object LOCK = new Object();
    private static final String TAG = "FileApiHandler";

    public final int mode;
    public Context context;

    public FileApiHandler(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public FileApiHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public HttpResponse handle(HttpSession session) {
        String lang = session.headers.get("lang");
        if (lang == null) {
            lang = session.params.get("lang");
        }
        try {
            switch (mode) {
                case 0:
                    return newFolder(session, lang);
                case 1:
                    return addPhotoToAlbum(session, lang);
                case 2:
                    return jsonResponse(AlbumRepo.INSTANCE.getAlbumList(context, session.params.get("albumId"), session.params.get("albumName")));
                case 3:
                    return categoryList();
                case 4:
                    return checkExtSdcard();
                case 5:
                    return deleteAlbums(session, lang);
                case 6:
                    return deleteMessage(session);
                case 7:
                    return deleteMessages(session, lang);
                case 8:
                    return listPath(session, lang);
                case 9:
                    return appIcon(session);
                case 10:
                    return imageList(lang);
                case 11:
                    return thumbnail(session);
                case 12:
                    return moveAlbums(session, lang);
                case 13:
                    return musics(session, lang);
                case 14:
                    return newAlbum(session, lang);
                case 15:
                    return openFileManagePermissionSetting();
                case 16:
                    return fullImage(session);
                case 17:
                    return removeLocations(session, lang);
                case 18:
                    return renameAlbum(session, lang);
                case 19:
                    return rename(session, lang);
                default:
                    return updateLocations(session, lang);
            }
        } catch (Exception e) {
            AppLog.error(TAG, "mode " + mode + ": " + Log.getStackTraceString(e));
            return errorResponse(-1, ErrorCode.COMMON_ERROR.getLocalizedMessage(lang) + ": " + e.getMessage());
        }
    }

    private HttpResponse error(int code, ErrorCode errorCode, String lang) {
        BaseDTO dto = new BaseDTO();
        ErrorResponses.apply(dto, code, errorCode, lang);
        return jsonResponse(dto);
    }

    /** A parameter of the query string or of a form body (a POST form is read once). */
    private static String param(HttpSession session, String name) throws IOException, ResponseException {
        if (!session.params.containsKey(name) && (session.method == HttpSession.POST || session.method == HttpSession.PUT)
                && !session.params.containsKey("\u0000read")) {
            HashMap<String, String> files = new HashMap<>();
            session.readParams(files);
            session.params.put("\u0000read", "");
            if (files.get("postData") != null) {
                session.params.put("\u0000postData", files.get("postData"));
            }
        }
        return session.params.get(name);
    }

    /** The JSON body of a POST, or null. */
    private static JSONObject jsonBody(HttpSession session) throws IOException, ResponseException, JSONException {
        param(session, "\u0000postData");
        String text = session.params.get("\u0000postData");
        return text == null ? null : new JSONObject(text);
    }

    private static FileDTO fileDTO(File file, VisibleFileFilter filter) {
        FileDTO dto = new FileDTO();
        dto.setName(file.getName());
        dto.setAbsoultePath(file.getAbsolutePath());
        dto.setFolder(file.isDirectory());
        dto.setSize(file.isDirectory() ? 0 : file.length());
        dto.setUpdateTimestamp(file.lastModified());
        if (file.isDirectory()) {
            String[] children = file.list(filter);
            dto.setFileCount(children == null ? 0 : children.length);
        }
        return dto;
    }

    // 0: a new folder "name" in the folder "path".
    private HttpResponse newFolder(HttpSession session, String lang) throws IOException, ResponseException {
        String parentPath = param(session, "path");
        String name = param(session, "name");
        if (parentPath == null || !FileNameUtils.isValidFileName(name)) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        File parent = new File(parentPath);
        File folder = new File(parent, name.trim());
        if (!AccessSettingKt.checkPathAccessPermission(context, folder.getAbsolutePath())) {
            return error(-9, ErrorCode.NO_ACCESS_PERMISSION, lang);
        }
        if (AccessSettingKt.isPathReadOnly(context, folder.getAbsolutePath())) {
            return error(-10, ErrorCode.READ_ONLY, lang);
        }
        if (!parent.isDirectory()) {
            return error(-13, ErrorCode.FILE_NOT_EXIST, lang);
        }
        synchronized (LOCK) {
            if (folder.exists()) {
                return error(-16, ErrorCode.FILE_NAME_IS_USED, lang);
            }
            if (!folder.mkdir()) {
                return error(-1, ErrorCode.COMMON_ERROR, lang);
            }
        }
        return jsonResponse(fileDTO(folder, new VisibleFileFilter(true)));
    }

    // 1: photos (MediaStore ids) copied or moved into an album.
    private HttpResponse addPhotoToAlbum(HttpSession session, String lang) {
        AddPhotoToAlbumRequestDTO request = (AddPhotoToAlbumRequestDTO) parsePostData(session, AddPhotoToAlbumRequestDTO.class);
        if (request == null || request.getAlbumId() == null || request.getPhotoIds() == null) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        if (!AccessSettingKt.isAlbumAccessible(context, request.getAlbumId())) {
            return error(-9, ErrorCode.NO_ACCESS_PERMISSION, lang);
        }
        synchronized (LOCK) {
            return jsonResponse(AlbumRepo.INSTANCE.addAssetsToAlbum(context, request.getAlbumId(), request.getPhotoIds(),
                    Boolean.TRUE.equals(request.isCopy()), lang));
        }
    }

    // 3: the categories the browser may show.
    private HttpResponse categoryList() {
        ArrayList<String> categories = new ArrayList<>();
        boolean all = AccessSettingKt.isAllCategoryAccessible(context);
        CategoryAccessSetting setting = all ? null
                : ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getCategoryAccessSetting();
        for (CategoryEnum category : CategoryEnum.values()) {
            if (all || categoryAccessible(setting, category)) {
                categories.add(category.getString());
            }
        }
        return jsonResponse(new CategoryListDTO(categories));
    }

    private static boolean categoryAccessible(CategoryAccessSetting setting, CategoryEnum category) {
        switch (category) {
            case GALLERY:
                return setting.getGalleryAccessible();
            case ALBUM:
                return setting.getAlbumAccessible();
            case ALL_PHOTO:
                return setting.getAllPhotoAccessible();
            case ALL_VIDEO:
                return setting.getAllVideoAccessible();
            case MUSIC:
                return setting.getMusicAccessible();
            case DOCUMENT:
                return setting.getDocumentAccessible();
            case ZIP:
                return setting.getZipAccessible();
            case APK:
                return setting.getApkAccessible();
            case APPLICATION:
                return setting.getApplicationAccessible();
            default:
                return setting.getTextMessageAccessible();
        }
    }

    // 4: the external SD cards, and whether the app may write to each.
    private HttpResponse checkExtSdcard() {
        ArrayList<ExtSdcardDTO> cards = new ArrayList<>();
        StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= 30) {
            for (StorageVolume volume : manager.getStorageVolumes()) {
                File dir = volume.getDirectory();
                if (!volume.isPrimary() && volume.isRemovable() && dir != null) {
                    cards.add(new ExtSdcardDTO(volume.getDescription(context), dir.getAbsolutePath(), FileUtils.getTreeUri(context, dir) != null));
                }
            }
        }
        return jsonResponse(new ExtSdcardInfoDTO(cards));
    }

    // 5: albums and folders deleted.
    private HttpResponse deleteAlbums(HttpSession session, String lang) {
        if (!AccessSettingKt.isAllowDeleteAction(context)) {
            return error(-12, ErrorCode.DELETE_ACTION_NOT_ALLOW, lang);
        }
        DeleteAlbumRequestDTO request = (DeleteAlbumRequestDTO) parsePostData(session, DeleteAlbumRequestDTO.class);
        if (request == null) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        ArrayList<String> ids = new ArrayList<>(request.getAlbumIds());
        ids.addAll(request.getFolderIds());
        for (String albumId : ids) {
            if (!AccessSettingKt.isAlbumAccessible(context, albumId)) {
                return error(-9, ErrorCode.NO_ACCESS_PERMISSION, lang);
            }
        }
        synchronized (LOCK) {
            return jsonResponse(AlbumRepo.INSTANCE.deleteCollections(context, request.getAlbumIds(), request.getFolderIds(), lang));
        }
    }

    private static ChatMessage findMessage(long id) {
        for (Object item : Analytics.getMessages()) {
            ChatMessage message = (ChatMessage) item;
            if (message.id == id) {
                return message;
            }
        }
        return null;
    }

    // 6: one message ("id") deleted.
    private HttpResponse deleteMessage(HttpSession session) throws IOException, ResponseException {
        String id = param(session, "id");
        ChatMessage message = null;
        try {
            message = id == null ? null : findMessage(Long.parseLong(id));
        } catch (NumberFormatException e) {
            message = null;
        }
        if (message == null) {
            return errorResponse(-1, "message not found");
        }
        Analytics.deleteMessage(message);
        return jsonResponse(new BaseDTO(0, ""));
    }

    // 7: the messages with the given ids deleted.
    private HttpResponse deleteMessages(HttpSession session, String lang) {
        DeleteMessagesRequestDTO request = (DeleteMessagesRequestDTO) parsePostData(session, DeleteMessagesRequestDTO.class);
        if (request == null || request.getMessageIds() == null) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        ArrayList<ChatMessage> messages = new ArrayList<>();
        for (Long id : request.getMessageIds()) {
            ChatMessage message = findMessage(id);
            if (message != null) {
                messages.add(message);
            }
        }
        Analytics.deleteMessages(messages);
        return jsonResponse(new BaseDTO(0, ""));
    }

    // 8: the files of the folder "path", sorted, dot-names only with showHiddenFiles.
    private HttpResponse listPath(HttpSession session, String lang) {
        String path = session.params.get("path");
        if (path == null || path.isEmpty()) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        File dir = new File(path);
        if (!AccessSettingKt.checkPathAccessPermission(context, dir.getAbsolutePath())) {
            return error(-9, ErrorCode.NO_ACCESS_PERMISSION, lang);
        }
        if (!dir.exists()) {
            return error(-13, ErrorCode.FILE_NOT_EXIST, lang);
        }
        FileSortConfig config = FileSortConfig.Companion.loadConfig(context);
        FileFilter filter = new FileFilter();
        filter.bind(session);
        if (session.params.get("showHiddenFiles") == null) {
            filter.showHiddenFiles = config.getShowHiddenFiles();
        }
        if (session.params.get("sortBy") == null) {
            filter.sortBy = SortBy.Companion.find(config.getSortBy());
            List<Integer> orders = config.getSortOrderConfigs();
            int slot = filter.sortBy.getValue();
            filter.sortOrder = slot < orders.size() ? SortOrder.Companion.find(orders.get(slot)) : SortOrder.ASC;
        }
        VisibleFileFilter visible = new VisibleFileFilter(filter.showHiddenFiles);
        File[] children = dir.listFiles(visible);
        if (dir.isDirectory() && children == null) {
            // The folder exists but can't be read: the app lacks the file access permission.
            return error(-2, ErrorCode.NO_FILE_MANAGE_PERMISSION, lang);
        }
        ArrayList<FileDTO> files = new ArrayList<>();
        if (children != null) {
            for (File child : children) {
                files.add(fileDTO(child, visible));
            }
        }
        ArrayList<FileDTO> sorted = filter.filter(files);
        // Folders come before files; each group keeps the chosen order.
        ArrayList<FileDTO> ordered = new ArrayList<>();
        for (FileDTO file : sorted) {
            if (file.isFolder()) {
                ordered.add(file);
            }
        }
        for (FileDTO file : sorted) {
            if (!file.isFolder()) {
                ordered.add(file);
            }
        }
        FileDTO result = fileDTO(dir, visible);
        result.setChildren(ordered);
        result.setFileCount(ordered.size());
        return jsonResponse(result);
    }

    private static HttpResponse imageResponse(Bitmap bitmap, Bitmap.CompressFormat format, String mime) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, format == Bitmap.CompressFormat.PNG ? 100 : 90, out);
        byte[] bytes = out.toByteArray();
        HttpResponse response = new HttpResponse(2, mime, new ByteArrayInputStream(bytes), bytes.length);
        response.addHeader("Cache-Control", "max-age=86400, public");
        return response;
    }

    // 9: the icon of the app whose package file is "path" (or of the package "packageName"), as PNG.
    private HttpResponse appIcon(HttpSession session) {
        PackageManager packageManager = context.getPackageManager();
        String path = session.params.get("path");
        String packageName = session.params.get("packageName");
        Drawable icon = null;
        try {
            if (packageName != null) {
                icon = packageManager.getApplicationIcon(packageName);
            } else if (path != null) {
                PackageInfo info = packageManager.getPackageArchiveInfo(path, 0);
                if (info != null && info.applicationInfo != null) {
                    ApplicationInfo app = info.applicationInfo;
                    app.sourceDir = path;
                    app.publicSourceDir = path;
                    icon = app.loadIcon(packageManager);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            icon = null;
        }
        if (icon == null) {
            return notFoundResponse();
        }
        int width = Math.max(1, icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 96);
        int height = Math.max(1, icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 96);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return imageResponse(bitmap, Bitmap.CompressFormat.PNG, "image/png");
    }

    // 10: the photos grouped by folder, each folder's ids in sections by day (newest first).
    private HttpResponse imageList(String lang) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "date_modified"}, null, null, "date_modified desc");
        LinkedHashMap<String, ImageFolderDTO> folders = new LinkedHashMap<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String imageId = String.valueOf(cursor.getLong(0));
                String data = cursor.getString(1);
                long modified = cursor.getLong(2);
                if (data == null || !AccessSettingKt.checkPathAccessPermission(context, data)) {
                    continue;
                }
                File parent = new File(data).getParentFile();
                if (parent == null) {
                    continue;
                }
                ImageFolderDTO folder = folders.get(parent.getAbsolutePath());
                if (folder == null) {
                    folder = new ImageFolderDTO();
                    folder.setFolderName(parent.getName());
                    folder.setAbsoultePath(parent.getAbsolutePath());
                    folder.setImageIds(new ArrayList<String>());
                    folder.setSections(new ArrayList<Long>());
                    folder.setSectionNames(new ArrayList<String>());
                    folder.setImageIdsForSection(new ArrayList<Long>());
                    folder.setSectionMap(new LinkedHashMap<Long, List<String>>());
                    folders.put(parent.getAbsolutePath(), folder);
                }
                String dayLabel = DateTimeUtil.formatDayLabel(modified, lang == null ? "zh-CN" : lang);
                long sectionId = dayLabel.hashCode();
                folder.getImageIds().add(imageId);
                if (!folder.getSections().contains(sectionId)) {
                    folder.getSections().add(sectionId);
                    folder.getSectionNames().add(dayLabel);
                    folder.getSectionMap().put(sectionId, new ArrayList<String>());
                }
                folder.getSectionMap().get(sectionId).add(imageId);
                folder.getImageIdsForSection().add(sectionId);
                folder.setSectionCount(folder.getSections().size());
            }
            cursor.close();
        }
        ImageFoldersDTO result = new ImageFoldersDTO();
        result.setFolders(new ArrayList<>(folders.values()));
        if (folders.isEmpty() && CoroutineUtils.backgroundRestricted) {
            ErrorResponses.apply(result, -5, ErrorCode.NO_DATA_OR_APP_IN_BACKGROUND, lang);
        }
        return jsonResponse(result);
    }

    // 11: a small JPEG of the photo "id".
    private HttpResponse thumbnail(HttpSession session) {
        String id = session.params.get("id");
        Bitmap bitmap = null;
        try {
            bitmap = id == null ? null : AlbumRepo.INSTANCE.getImageThumbnail(context, Integer.parseInt(id));
        } catch (NumberFormatException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            return notFoundResponse();
        }
        return imageResponse(bitmap, Bitmap.CompressFormat.JPEG, "image/jpeg");
    }

    // 12: albums moved into the folder "targetPath".
    private HttpResponse moveAlbums(HttpSession session, String lang) throws IOException, ResponseException, JSONException {
        JSONObject body = jsonBody(session);
        if (body == null) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        JSONArray ids = body.has("albumIds") ? body.optJSONArray("albumIds") : body.optJSONArray("albums");
        String targetPath = body.optString("targetPath", null);
        if (ids == null || targetPath == null) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        ArrayList<String> albums = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            albums.add(ids.optString(i));
        }
        if (!AccessSettingKt.checkPathAccessPermission(context, targetPath)) {
            return error(-9, ErrorCode.NO_ACCESS_PERMISSION, lang);
        }
        if (AccessSettingKt.isPathReadOnly(context, targetPath)) {
            return error(-10, ErrorCode.READ_ONLY, lang);
        }
        synchronized (LOCK) {
            return jsonResponse(AlbumRepo.INSTANCE.moveAlbums(context, albums, targetPath, lang));
        }
    }

    // 13: the music files, sorted by sortBy/sortOrder.
    private HttpResponse musics(HttpSession session, String lang) {
        if (!AccessSettingKt.isAllCategoryAccessible(context)
                && !((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getCategoryAccessSetting().getMusicAccessible()) {
            return error(-9, ErrorCode.NO_ACCESS_PERMISSION, lang);
        }
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "title", "artist", "album", "duration", "_size", "_data", "date_modified"}, null, null, null);
        ArrayList<MusicDTO> musics = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String data = cursor.getString(6);
                if (data == null || !AccessSettingKt.checkPathAccessPermission(context, data) || !new File(data).exists()) {
                    continue;
                }
                MusicDTO music = new MusicDTO();
                music.setId(cursor.getLong(0));
                music.setName(cursor.getString(1) != null ? cursor.getString(1) : new File(data).getName());
                music.setArtist(cursor.getString(2));
                music.setAlbum(cursor.getString(3));
                music.setDuration(cursor.getLong(4));
                music.setSize(cursor.getLong(5));
                music.setAbsoultePath(data);
                music.setUpdateTimestamp(cursor.getLong(7) * 1000L);
                musics.add(music);
            }
            cursor.close();
        }
        SortBy sortBy = SortBy.find(session.params.get("sortBy"));
        java.util.Comparator<MusicDTO> comparator;
        if (sortBy == SortBy.SIZE) {
            comparator = java.util.Comparator.comparingLong(MusicDTO::getSize);
        } else if (sortBy == SortBy.LAST_MODIFIED) {
            comparator = java.util.Comparator.comparingLong(MusicDTO::getUpdateTimestamp);
        } else {
            comparator = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.getName()), String.valueOf(b.getName()));
        }
        if (SortOrder.find(session.params.get("sortOrder")) == SortOrder.DESC) {
            comparator = java.util.Collections.reverseOrder(comparator);
        }
        musics.sort(comparator);
        MusicsDTO result = new MusicsDTO();
        result.setChildren(musics);
        if (musics.isEmpty() && CoroutineUtils.backgroundRestricted) {
            ErrorResponses.apply(result, -5, ErrorCode.NO_DATA_OR_APP_IN_BACKGROUND, lang);
        }
        return jsonResponse(result);
    }

    // 14: a new, empty album named "name".
    private HttpResponse newAlbum(HttpSession session, String lang) throws IOException, ResponseException, JSONException {
        String name = param(session, "name");
        if (name == null) {
            JSONObject body = jsonBody(session);
            name = body == null ? null : body.optString("name", body.optString("displayName", null));
        }
        if (name == null) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        synchronized (LOCK) {
            return jsonResponse(AlbumRepo.INSTANCE.createAlbum(context, name, lang));
        }
    }

    // 15: the phone opens its "all files access" setting for this app.
    private HttpResponse openFileManagePermissionSetting() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 30) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
        return jsonResponse(new BaseDTO(0, ""));
    }

    // 16: the photo "id" itself.
    private HttpResponse fullImage(HttpSession session) throws IOException {
        String id = session.params.get("id");
        if (id == null) {
            return notFoundResponse();
        }
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, "_id=?", new String[]{id}, null);
        String data = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                data = cursor.getString(0);
            }
            cursor.close();
        }
        if (data == null || !new File(data).isFile() || !AccessSettingKt.checkPathAccessPermission(context, data)) {
            return notFoundResponse();
        }
        File file = new File(data);
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        HttpResponse response = new HttpResponse(2, mime == null ? "image/jpeg" : mime, new FileInputStream(file), file.length());
        response.addHeader("Cache-Control", "max-age=86400, public");
        return response;
    }

    private static CustomLocation toCustomLocation(LocationDTO location) {
        return new CustomLocation(location.getName(), location.getPath(), location.isAlbum(), location.getAlbumId(), location.getRemarkName());
    }

    // 17: the listed custom locations removed.
    private HttpResponse removeLocations(HttpSession session, String lang) throws IOException {
        UpdateCustomLocationDTO request = (UpdateCustomLocationDTO) parsePostData(session, UpdateCustomLocationDTO.class);
        if (request == null || request.getCustomLocationList() == null) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        synchronized (LOCK) {
            for (LocationDTO location : request.getCustomLocationList()) {
                CustomLocationManager.INSTANCE.removeLocation(context, toCustomLocation(location));
            }
        }
        return jsonResponse(new BaseDTO(0, ""));
    }

    // 18: an album renamed.
    private HttpResponse renameAlbum(HttpSession session, String lang) {
        RenameAlbumRequestDTO request = (RenameAlbumRequestDTO) parsePostData(session, RenameAlbumRequestDTO.class);
        if (request == null || request.getAlbumId() == null || request.getNewName() == null) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        if (!AccessSettingKt.isAlbumAccessible(context, request.getAlbumId())) {
            return error(-9, ErrorCode.NO_ACCESS_PERMISSION, lang);
        }
        synchronized (LOCK) {
            return jsonResponse(AlbumRepo.INSTANCE.renameAlbum(context, request.getAlbumId(), request.getNewName(), lang));
        }
    }

    // 19: a file or folder renamed in its folder.
    private HttpResponse rename(HttpSession session, String lang) {
        RenameRequestDTO request = (RenameRequestDTO) parsePostData(session, RenameRequestDTO.class);
        if (request == null || request.getFilePath() == null || !FileNameUtils.isValidFileName(request.getNewName())) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        File file = new File(request.getFilePath());
        File target = new File(file.getParentFile(), request.getNewName().trim());
        if (!file.exists()) {
            return error(-13, ErrorCode.FILE_NOT_EXIST, lang);
        }
        if (!AccessSettingKt.checkPathAccessPermission(context, file.getAbsolutePath())) {
            return error(-9, ErrorCode.NO_ACCESS_PERMISSION, lang);
        }
        if (AccessSettingKt.isPathReadOnly(context, file.getAbsolutePath()) || AccessSettingKt.isPathReadOnly(context, target.getAbsolutePath())
                || (file.isDirectory() && AlbumRepo.INSTANCE.isSystemAlbumPath(file.getAbsolutePath()))) {
            return error(-10, ErrorCode.READ_ONLY, lang);
        }
        synchronized (LOCK) {
            if (target.exists()) {
                return error(-16, ErrorCode.FILE_NAME_IS_USED, lang);
            }
            if (!file.renameTo(target)) {
                return error(-14, ErrorCode.FILE_RENAME_FAILED, lang);
            }
        }
        FileUtils.scanMedia(context, new String[]{file.getAbsolutePath(), target.getAbsolutePath()});
        return jsonResponse(new RenameResponseDTO(target.getName(), target.getAbsolutePath()));
    }

    // 20: the custom location list replaced (new order, labels); folders that are gone or not
    // accessible are left out.
    private HttpResponse updateLocations(HttpSession session, String lang) throws IOException {
        UpdateCustomLocationDTO request = (UpdateCustomLocationDTO) parsePostData(session, UpdateCustomLocationDTO.class);
        if (request == null || request.getCustomLocationList() == null) {
            return error(-15, ErrorCode.INVALID_PARAM, lang);
        }
        ArrayList<CustomLocation> locations = new ArrayList<>();
        for (LocationDTO location : request.getCustomLocationList()) {
            File folder = new File(location.getPath());
            if (folder.isDirectory() && AccessSettingKt.checkPathAccessPermission(context, folder.getAbsolutePath())) {
                locations.add(toCustomLocation(location));
            }
        }
        synchronized (LOCK) {
            CustomLocationManager.INSTANCE.setCustomLocation(context, locations);
        }
        return jsonResponse(new BaseDTO(0, ""));
    }
}
