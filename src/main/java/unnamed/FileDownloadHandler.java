package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.models.DownloadImageInfoDTO;
import app.eleven.com.fastfiletransfer.models.FileDTO;
import app.eleven.com.fastfiletransfer.models.KeyValueDTO;
import app.eleven.com.fastfiletransfer.models.LocationDTO;
import app.eleven.com.fastfiletransfer.models.LocationListDTO;
import app.eleven.com.fastfiletransfer.preference.AccessOption;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.Directory;
import app.eleven.com.fastfiletransfer.preference.DirectoryAccessSetting;
import app.eleven.com.fastfiletransfer.repo.InstalledAppRepo;
import app.eleven.com.fastfiletransfer.server.manager.CustomLocationManager;
import app.eleven.com.fastfiletransfer.server.models.CustomLocation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One handler serves three routes chosen by kind, and what target and tag hold depends on that
 * kind.
 */
public final class FileDownloadHandler extends RequestHandler {
    public final int kind;
    public final Object target;
    public final Serializable tag;

    /**
     * Kind 1 keeps the context and a token-to-paths map. Kind 2 keeps the private "KeyValueStore"
     * preferences and a log tag. Any other kind keeps the context and the class name. In handle,
     * kind 1 serves share links and kind 0 lists locations. All other kinds use the key-value
     * branch, which needs the kind 2 target.
     */
    public FileDownloadHandler(Context context, int kind) {
        super();
        this.kind = kind;
        // Throws NullPointerException on a null context before any field is set.
        context.getClass();
        switch (kind) {
            case 1:
                this.target = context;
                this.tag = new LinkedHashMap();
                return;
            case 2:
                this.target = context.getSharedPreferences("KeyValueStore", 0);
                this.tag = "SearchListRouteHandler";
                return;
            default:
                this.target = context;
                this.tag = FileDownloadHandler.class.getSimpleName();
                return;
        }
    }
    /**
     * For an installed app's APK this returns the app name plus ".apk", e.g. "Notes" gives
     * "Notes.apk". Any other file keeps its own name.
     */
    public static String apkDisplayName(Context context, File file) {
        Object holder = InstalledAppRepo.INSTANCE;
        String path = file.getAbsolutePath();
        path.getClass();
        FileDTO feature = FileUtils.installedApp(context, path);
        if (feature != null) {
            StringBuilder b = new StringBuilder();
            b.append(feature.getName());
            b.append(".apk");
            return b.toString();
        }
        String name = file.getName();
        name.getClass();
        return name;
    }

    /**
     * Full access allows any path. Otherwise a path is allowed only if it equals or lies under a
     * configured directory, a custom location or the app folder. Canonical paths resolve ".." and
     * symlinks before comparing, and an IOException denies access.
     */
    private static boolean isAccessiblePath(Context context, String path) {
        DirectoryAccessSetting setting = ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getDirectoryAccessSetting();
        if (setting.getAccessOption() == AccessOption.FULLY_ACCESSIBLE) return true;
        ArrayList<String> roots = new ArrayList<>();
        for (Object dir : (Iterable) setting.getDirectories()) roots.add(((Directory) dir).getPath());
        for (Object loc : (Iterable) CustomLocationManager.INSTANCE.getCustomLocation(context)) roots.add(((CustomLocation) loc).getPath());
        roots.add(FileUtils.resolveFile(context, CoroutineUtils.getAppFolder()).getAbsolutePath());
        try {
            String targetPath = new File(path).getCanonicalPath();
            for (String root : roots) {
                // Null or empty roots are skipped, so they never grant access.
                if (root == null || root.isEmpty()) continue;
                String base = new File(root).getCanonicalPath();
                // The separator keeps root "/sdcard/Docs" from matching "/sdcard/Docs2". A root
                // that already ends in one, such as "/", is used unchanged.
                String prefix = base.endsWith(File.separator) ? base : base + File.separator;
                if (targetPath.equals(base) || targetPath.startsWith(prefix)) return true;
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    @Override
    public final HttpResponse handle(HttpSession session) {
        int kind = this.kind;
        Object target = this.target;
        Serializable tag = this.tag;
        String str;
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                // "lang" is optional; null is passed on to LocalizedNames.
                if (session.params != null) {
                    HashMap params = session.params;
                    Object lang = params.get("lang");
                    str = (String) lang;
                } else str = null;
                ArrayList<LocationDTO> list = new ArrayList<>();
                File storagePath = CoroutineUtils.getAppFolder();
                // The folder is created before it is resolved, and a failed mkdirs is ignored.
                if (!storagePath.exists()) storagePath.mkdirs();
                File primaryDir = FileUtils.resolveFile(context, storagePath);
                LocationDTO transferFolderItem = new LocationDTO(
                        LocalizedNames.internalStorage(str),
                        primaryDir.getAbsolutePath(),
                        (boolean) (false),
                        (boolean) (false),
                        null,
                        null);
                File rootDir = FileUtils.rootDirectory();
                Iterator iterator = FileUtils.listFiles(rootDir);
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    String rootPath = file.getName();
                    rootPath.getClass();
                    boolean disabled = false;
                    boolean transfer = false;
                    String subPath = null;
                    String subName = null;
                    LocationDTO item = new LocationDTO(rootPath, file.getAbsolutePath(), disabled, transfer, subPath, subName);
                    list.add(item);
                }
                // StorageVolume.getDirectory exists only from API 30, so older devices list no
                // extra volumes.
                if (Build.VERSION.SDK_INT >= 30) {
                    Object storageManager = context.getSystemService("storage");
                    storageManager.getClass();
                    StorageManager manager = (StorageManager) storageManager;
                    List volumes = manager.getStorageVolumes();
                    volumes.getClass();
                    Iterator volIterator = volumes.iterator();
                    while (volIterator.hasNext()) {
                        StorageVolume volume = (StorageVolume) volIterator.next();
                        File logRoot = AppLog.logFile;
                        ((String) tag).getClass();
                        volume.createOpenDocumentTreeIntent();
                        // Only secondary volumes with a mounted directory are listed
                        if ((!volume.isPrimary()) && volume.getDirectory() != null) {
                            File volDir = volume.getDirectory();
                            volDir.getClass();
                            String volName = volDir.getName();
                            volName.getClass();
                            File disabled = volume.getDirectory();
                            disabled.getClass();
                            String volPath = disabled.getAbsolutePath();
                            volPath.getClass();
                            list.add(new LocationDTO(volName, volPath, false, false, null, null));
                        }
                    }
                }
                AccessSettingManager mgr = AccessSettingManager.INSTANCE;
                // blockedNames holds one item per configured directory when access is limited, and
                // is empty with full access.
                DirectoryAccessSetting dirSetting = ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getDirectoryAccessSetting();
                Object blockedNames;
                if (dirSetting.getAccessOption() != AccessOption.FULLY_ACCESSIBLE) {
                    Iterable dirs = (Iterable) dirSetting.getDirectories();
                    // The size only presizes the list, falling back to 10 for a non-collection.
                    int level = kotlin.collections.CollectionsKt.collectionSizeOrDefault(dirs, 10);
                    ArrayList accessiblePaths = new ArrayList(level);
                    Iterator dirIterator = dirs.iterator();
                    while (dirIterator.hasNext()) {
                        Directory dir = (Directory) dirIterator.next();
                        String localPath = dir.getPath();
                        File localDir = new File(localPath);
                        String dirName = localDir.getName();
                        dirName.getClass();
                        String dirPath = dir.getPath();
                        LocationDTO dirItem = new LocationDTO(dirName, dirPath, false, false, null, null);
                        accessiblePaths.add(dirItem);
                    }
                    blockedNames = accessiblePaths;
                } else {
                    blockedNames = kotlin.collections.CollectionsKt.emptyList();
                }
                Object customLoc = (Object) CustomLocationManager.INSTANCE;
                Iterable customLocations = ((Iterable) ((CustomLocationManager) customLoc).getCustomLocation(context));
                ArrayList customDiff = new ArrayList();

                // Custom locations whose path is already listed are skipped
                for (Object element : customLocations) {
                    Object localLocation = element;
                    Iterable pathIterator = (Iterable) blockedNames;
                    Collection namePaths = (Collection) (new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pathIterator, 10)));
                    for (Object namePath : pathIterator) {
                        LocationDTO loc = (LocationDTO) namePath;
                        String path = loc.getPath();
                        namePaths.add(path);
                    }
                    // Paths are compared as exact strings, so "/a/b/" and "/a/b" count as
                    // different.
                    boolean blockedCheck = namePaths.contains(((CustomLocation) localLocation).getPath());
                    if (!blockedCheck) {
                        customDiff.add(element);
                    }
                }
                Collection converted = (Collection) (new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(customDiff, 10)));
                Iterator customFinalIterator = customDiff.iterator();
                while (customFinalIterator.hasNext()) {
                    CustomLocation location = (CustomLocation) customFinalIterator.next();
                    String customName = location.getName();
                    String customPath = location.getPath();
                    // Custom items are the only ones flagged true here. They carry album and
                    // remark data.
                    LocationDTO customItem = new LocationDTO(customName, customPath, true, location.isAlbum(), location.getAlbumId(), location.getRemarkName());
                    converted.add(customItem);
                }
                // Configured directories come first and custom locations follow. Root entries and
                // secondary volumes travel separately in list.
                List allItems = (List) kotlin.collections.CollectionsKt.plus((Collection) blockedNames, (Iterable) converted);
                LocationListDTO locationListDTO = new LocationListDTO(transferFolderItem, allItems, list);
                return jsonResponse(locationListDTO);
            }
            case 1: {
                LinkedHashMap shareTokenMap = (LinkedHashMap) tag;
                HttpResponse response;
                if (session.method == 3) {
                    // The token is created before parsing, so the reply carries an id even when
                    // the body is not JSON or has no "paths". That id has no map entry, and a
                    // later lookup of it returns not found.
                    String token = UUID.randomUUID().toString();
                    token.getClass();
                    try {
                        String body = RequestHandler.readBody(session);
                        JSONObject json = new JSONObject(body);
                        JSONArray pathsArray = json.optJSONArray("paths");
                        if (pathsArray != null) {
                            ArrayList<String> pathList = new ArrayList<>();
                            int size = pathsArray.length();
                            for (int i = 0; i < size; i++) {
                                // Paths that fail isAccessiblePath are dropped without notice. If
                                // every path fails, an empty list is still stored under the token.
                                String path = pathsArray.optString(i);
                                path.getClass();
                                if (isAccessiblePath((Context) target, path)) {
                                    pathList.add(path);
                                }
                            }
                            // Nothing in this class removes entries, so a token stays usable for
                            // as long as this handler lives.
                            shareTokenMap.put(token, pathList);
                        }
                        json.optString("basePath");
                        json.optString("type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DownloadImageInfoDTO shareInfo = new DownloadImageInfoDTO();
                    shareInfo.setId(token);
                    HashMap mimeMap = (HashMap) ResponseFactory.mimeTypes();
                    response = ResponseFactory.create(2, (String) mimeMap.get("json"),
                            this.gson.toJson(shareInfo));
                } else {
                    String shareId = (String) session.params.get("id");
                    if (shareId != null) {
                        Object paths = shareTokenMap.get(shareId);
                        // An unknown id gets notFoundResponse.
                        if (paths == null) return RequestHandler.notFoundResponse();
                        paths.getClass();
                        List pathList = (List) paths;
                        // Several paths or a single directory are sent as a zip stream
                        boolean zipDownload = true;
                        // Zip is the default, so an empty path list also takes the zip branch.
                        if (pathList.size() == 1) {
                            zipDownload = (new File((String) pathList.get(0))).isDirectory();
                        }
                        if (zipDownload) {
                            ZipStream zipStream = new ZipStream();
                            // FolderZipTask fills zipStream on the executor while the response
                            // reads from the same stream.
                            TaskExecutor.instance.execute(new FolderZipTask(zipStream, pathList, target, 3));
                            response = ResponseFactory.newResponse("application/octet-stream", zipStream);
                            String transferName = FileNameUtil.archiveName();
                            response.addHeader("Content-Disposition", "attachment;filename=".concat(transferName));
                        } else {
                            String str33 = (String) pathList.get(0);
                            File file2 = new File(str33);
                            long fileSize = file2.length();
                            BufferedInputStream fileStream = null;
                            try {
                                // 196608 bytes gives a 192 KiB (3 × 64 KiB) read buffer.
                                fileStream = new BufferedInputStream(new FileInputStream(file2), 196608);
                            } catch (FileNotFoundException e2) {
                                e2.printStackTrace();
                            }
                            // A missing or unreadable file leaves the stream null. It answers with
                            // a plain "Not Found" text rather than notFoundResponse.
                            if (fileStream != null) {
                                HttpResponse result;
                                // Only a positive length is declared. A zero from File.length()
                                // (an empty or unreadable file) goes out without a declared
                                // length.
                                if (fileSize > 0) {
                                    Pattern pattern = ResponseFactory.pattern;
                                    result = new HttpResponse(2, "application/octet-stream", fileStream, fileSize);
                                } else {
                                    result = ResponseFactory.newResponse("application/octet-stream", fileStream);
                                }
                                response = result;
                                String displayName = apkDisplayName((Context) target, file2);
                                // The single-file name is quoted, unlike the archive name. An
                                // installed app's APK is sent under the app name.
                                response.addHeader("Content-Disposition", "attachment;filename=\"" + displayName + "\"");
                            } else {
                                response = ResponseFactory.createTextResponse("Not Found");
                            }
                        }
                    } else {
                        response = RequestHandler.notFoundResponse();
                    }
                }
                return response;
            }
            default: {
                HttpResponse response;
                SharedPreferences prefs = (SharedPreferences) target;
                int method = session.method;
                if (method == 3) {
                    // A body that parses to null gets code -1 "data is empty".
                    KeyValueDTO savedItem = (KeyValueDTO) parsePostData(session, KeyValueDTO.class);
                    if (savedItem != null) {
                        // apply() writes asynchronously, so the reply can precede the disk write.
                        prefs.edit().putString(savedItem.getKey(), savedItem.getValue()).apply();
                        BaseDTO successBase = new BaseDTO();
                        successBase.setCode(0);
                        response = jsonResponse(successBase);
                    } else {
                        BaseDTO errorBase0 = new BaseDTO();
                        errorBase0.setCode(-1);
                        errorBase0.setMessage("data is empty");
                        response = jsonResponse(errorBase0);
                    }
                } else if (method == 1) {
                    // Codes: -1 for a missing key or unsupported method, -2 for a key with no
                    // stored value, 0 for a successful save.
                    Object paramKey = session.params.get("key");
                    str = (String) paramKey;
                    if (paramKey != null) {
                        Object regFile = prefs.getString((String)paramKey, null);
                        File logFile = AppLog.logFile;
                        StringBuilder logMsg2 = new StringBuilder();
                        logMsg2.append("value=");
                        logMsg2.append(regFile);
                        // Logs the value, null included, under the tag set in the constructor.
                        AppLog.log((String)tag, logMsg2.toString());
                        if (regFile != null) {
                            KeyValueDTO dto = new KeyValueDTO((String)str, (String)regFile);
                            response = jsonResponse(dto);
                        } else {
                            BaseDTO errorBase2 = new BaseDTO();
                            errorBase2.setCode(-2);
                            errorBase2.setMessage("Value not found");
                            response = jsonResponse(errorBase2);
                        }
                    } else {
                        BaseDTO errorBase1 = new BaseDTO();
                        errorBase1.setCode(-1);
                        errorBase1.setMessage("Invalid parameter");
                        response = jsonResponse(errorBase1);
                    }
                } else {
                    BaseDTO errorBase3 = new BaseDTO();
                    errorBase3.setCode(-1);
                    errorBase3.setMessage("Invalid request");
                    response = jsonResponse(errorBase3);
                }
                return response;
            }
        }
    }
}
