/*
 * HTTP request handler with three modes, chosen by the type given to the constructor. Mode 0
 * serves the file or files attached to a chat message found by its id. Mode 1 serves a file,
 * content uri or folder named by a path parameter, handles byte-range requests and picks inline or
 * attachment disposition. Any other type returns a JSON object with the saved start tab and the
 * route path that tab maps to. tagOrPreferences holds a different runtime type depending on type,
 * so each branch casts it to what the constructor stored. Folders and multi-file messages are
 * streamed as zips filled by an executor task.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.models.FileDTO;
import app.eleven.com.fastfiletransfer.models.TabDTO;
import app.eleven.com.fastfiletransfer.preference.Tab;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;

public final class FileHttpHandler extends RequestHandler{
    /**
     * Mode values for type. Any value other than 0 or 1 takes the route-path branch of handle.
     */
    private static final int TYPE_GET_FILE = 0;
    private static final int ROUTE_FILE = 1;
    private static final int TYPE_ROUTE_PATH = 2;
    public final int type;
    public final Context context;
    // Log tag, or the key-value preferences for TYPE_ROUTE_PATH
    public final Object tagOrPreferences;

    public FileHttpHandler(Context context, int type) {
        this.type = type;
        this.context = context;
        // Each mode stores what its branch later casts: a log tag string for types 0, 1 and any
        // other type, and the private preferences file KeyValueStore for type 2.
        if(type == ROUTE_FILE){
            tagOrPreferences = "GetFileHandler";
        } else if(type == TYPE_ROUTE_PATH) {
            tagOrPreferences = context.getSharedPreferences("KeyValueStore", Context.MODE_PRIVATE);
        } else {
            tagOrPreferences = FileHttpHandler.class.getSimpleName();
        }
    }

    @SuppressWarnings("all")
    @Override
    public final HttpResponse handle(HttpSession request) {
        if(type == TYPE_GET_FILE) {
            String fileID = request.params.get("id");
            // A missing id gives 404. Otherwise the first FILE or FILES message whose id equals
            // the parsed value is chosen.
            if (fileID != null) {
                ChatMessage cm = null;
                ArrayList<ChatMessage> msg = Analytics.getMessages();
                int size = msg.size();
                for (int i = 0; i < size; i++) {
                    ChatMessage chatMessage = msg.get(i);
                    // Only FILE and FILES messages qualify; a message of another type with the
                    // same id is passed over, and the search goes on.
                    if (chatMessage.id == Long.parseLong(fileID) && (chatMessage.type == MessageType.FILE || chatMessage.type == MessageType.FILES)) {
                        cm = chatMessage;
                        break;
                    }
                }
                if (cm == null) {
                    Log.e((String) tagOrPreferences, "message not found, id=" + fileID);
                    return notFoundResponse();
                }
                if (cm.type == MessageType.FILE) {
                    InputStream fis;
                    HttpResponse response;
                    try{
                        fis = context.getContentResolver().openInputStream(cm.attachment.uri);
                    }catch (Exception e) {
                        e.printStackTrace();
                        return jsonResponse(new BaseDTO(-1, "打开文件失败，请重新发送文件到文件闪传中"));
                    }
                    if (fis != null) {
                        // A recorded size of 0 builds the response without a length; any other
                        // size is passed to the response as its length.
                        if (cm.attachment.size == 0) {
                            response = ResponseFactory.newResponse("application/octet-stream", fis);
                        } else {
                            response = new HttpResponse(2, "application/octet-stream", fis, cm.attachment.size);
                        }
                        // The filename goes into the header as stored, without quotes.
                        response.addHeader("Content-Disposition", "attachment;filename=" + cm.attachment.name);
                        return response;
                    } else {
                        return jsonResponse(new BaseDTO(-1, "打开文件失败，请重新发送文件到文件闪传中"));
                    }
                } else if (cm.type == MessageType.FILES) {
                    // The zip is produced by a task handed to the executor along with zis, and the
                    // response streams from that same zis.
                    ZipStream zis = new ZipStream();
                    TaskExecutor.instance.execute(new FolderZipTask(zis, cm, context, 4));
                    HttpResponse response = ResponseFactory.newResponse("application/octet-stream", zis);
                    response.addHeader("Content-Disposition", "attachment;filename=FileTransfer.zip");
                    return response;
                }
                return notFoundResponse();
            }
            return notFoundResponse();
        } else if (type == ROUTE_FILE) {
                String TAG = (String) tagOrPreferences;
                // A missing user-agent becomes an empty string, so the later browser check never
                // sees null.
                String userAgent = request.headers.get("user-agent");
                if (userAgent == null) {
                    userAgent = "";
                }

                AppLog.log(TAG, "ua = " + userAgent);
                String file = request.params.get("path");
                // Only a download parameter equal to "true" turns on download mode; an absent
                // parameter or any other value means preview.
                boolean isDownload = FlowUtils.areEqual(request.params.get("download"), "true");
                InputStream fis = null;
                long fileSize = -1;
                String fileName = null;
                HttpResponse response;
                // Missing paths and anything isPrivate flags get 404 before any file is opened.
                if (file == null || isPrivate(file)) {
                    return notFoundResponse();
                } else {
                    // For a content uri, size and name come from the resolver helpers and the
                    // stream is opened here. An exception or a null stream returns the JSON error
                    // with code -1 rather than 404.
                    if (kotlin.text.StringsKt.startsWith(file, "content://", false)) {
                        Uri uri = Uri.parse(file);
                        fileSize = FileUriUtils.getSize(context, uri);
                        fileName = FileUriUtils.getName(context, uri);
                        try{
                            fis = context.getContentResolver().openInputStream(uri);
                        }catch (Exception e) {
                            e.printStackTrace();
                            return jsonResponse(new BaseDTO(-1, "打开文件失败，请重新发送文件到文件闪传中"));
                        }
                        if (fis == null) {
                            return jsonResponse(new BaseDTO(-1, "打开文件失败，请重新发送文件到文件闪传中"));
                        }
                    }
                    // The path is also tried as a plain file. If it names an existing regular
                    // file, that file's size, name and stream replace any set above.
                    File f = new File(file);
                    if (f.exists() && f.isFile()) {
                        fileSize = f.length();
                        String absolutePath = f.getAbsolutePath();
                        // When installedApp returns a match for the path, the file is served under
                        // that match's name plus .apk; otherwise it keeps its own file name.
                        FileDTO fileThird = FileUtils.installedApp(context, absolutePath);
                        if (fileThird != null) {
                            fileName = fileThird.getName() + ".apk";
                        } else {
                            fileName = f.getName();
                        }

                        try {
                            fis = new FileInputStream(f);
                        } catch (FileNotFoundException e) {
                            // sneakyThrow rethrows the checked exception unchecked. This call sits
                            // outside the try below, so the exception escapes handle instead of
                            // becoming a 404.
                            throw sneakyThrow(e);
                        }
                    }

                    if (fis != null) {
                        try {
                            long start = 0L;
                            long end = fileSize;
                            String range = request.headers.get("range");
                            String type = "application/octet-stream";
                            if (range != null) {
                                range = kotlin.text.StringsKt.replace(range, "bytes=", "", false);
                                // For example, bytes=100-199 becomes [100, 199], giving start 100
                                // and end 199. bytes=100- splits to [100, ""]; the empty end fails
                                // to parse, so end becomes fileSize - 1. A header with no dash
                                // keeps end at fileSize.
                                String[] range_split = (String[]) ((Collection) kotlin.text.StringsKt.split(range, new String[]{"-"}, false, 0)).toArray(new String[0]);

                                try {
                                    // An unparsable start, as in bytes=-500, leaves start at 0,
                                    // and end then parses as 500.
                                    start = Long.parseLong(range_split[0]);
                                } catch (NumberFormatException e) {
                                }

                                if (range_split.length > 1) {
                                    try {
                                        end = Long.parseLong(range_split[1]);
                                    } catch (NumberFormatException e) {
                                        end = fileSize - 1L;
                                    }
                                }
                            }

                            // Preview mode guesses the MIME type from the file name's extension;
                            // download mode keeps the generic octet-stream type.
                            if (!isDownload) {
                                type = URLConnection.guessContentTypeFromName(fileName);
                            }

                            f.getName();
                            // A negative end, as when fileSize is -1 and the header gave no usable
                            // end, falls back to the whole-stream response.
                            if (range != null && end >= 0L) {
                                // The stream moves past the first start bytes before serving. For
                                // example, start 100 and end 199 give length 100 and Content-Range
                                // bytes 100-199/fileSize.
                                fis.skip(start);
                                long length = end - start + 1L;
                                // partial response for range requests
                                response = new HttpResponse(6, type, fis, length);
                                response.addHeader("Content-Disposition", "attachment;filename=\"" + fileName + "\"");
                                response.addHeader("Content-Length", String.valueOf(length));
                                response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + fileSize);
                            } else {
                                response = new HttpResponse(2, type, fis, fileSize);
                                // Download mode always uses attachment. Otherwise the disposition
                                // is inline, except that a user agent containing the matched
                                // browser token gets inline only for text, image and video types
                                // and attachment for all others.
                                if (isDownload) {
                                    response.addHeader("Content-Disposition", "attachment;filename=\"" + fileName + "\"");
                                } else {
                                    boolean isMiuiBrowser = kotlin.text.StringsKt.contains(userAgent, "MiuiBrowser", false);

                                    if (isMiuiBrowser) {
                                        boolean isPreviewable = kotlin.text.StringsKt.startsWith(type, "text", false) || kotlin.text.StringsKt.startsWith(type, "image", false) || kotlin.text.StringsKt.startsWith(type, "video", false);

                                        if (isPreviewable) {
                                            response.addHeader("Content-Disposition", "inline;filename=\"" + fileName + "\"");
                                        } else {
                                            response.addHeader("Content-Disposition", "attachment;filename=\"" + fileName + "\"");
                                        }
                                    } else {
                                        response.addHeader("Content-Disposition", "inline;filename=\"" + fileName + "\"");
                                    }
                                }

                                response.addHeader("Content-Length", "" + fileSize);
                            }

                            return response;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return notFoundResponse();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return notFoundResponse();
                        }
                    } else {
                        // With no stream, a directory path is served as a zip named after the
                        // folder, e.g. /sdcard/Photos becomes Photos.zip, filled by an executor
                        // task writing into zis. Any other path gets 404.
                        if (f.isDirectory()) {
                            ZipStream zis = new ZipStream();
                            TaskExecutor.instance.execute(new ChangeNotifier(zis, 11, f));
                            response = ResponseFactory.newResponse("application/octet-stream", zis);
                            response.addHeader("Content-Disposition", "attachment;filename=" + f.getName() + ".zip");
                        } else {
                            return notFoundResponse();
                        }

                        return response;
                    }
                }
        } else {
            TabDTO tab = new TabDTO();
            // The tab comes from the saved setting and is sent back with the route path chosen for
            // it below.
            tab.setTab(CoroutineUtils.getTab(context));
            int t = tab.getTab();
            File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File file = CoroutineUtils.getAppFolder();
            // internalStorage is resolved from the app folder and supplies both the
            // internal-storage route and the last-page default.
            File internalStorage = FileUtils.resolveFile(context, file);
            String extraPath;
            if (t == Tab.GALLERY.getValue()) {
                extraPath = "/gallery";
            }
            else if (t == Tab.ALBUM.getValue()) {
                extraPath = "/album";
            }
            else if (t == Tab.MUSIC.getValue()) {
                extraPath = "/music";
            }
            else if (t == Tab.DOWNLOAD_FOLDER.getValue()) {
                // Folder-based tabs point to a /location route that carries the absolute path.
                // When the download or app folder does not exist, the route falls back to /.
                if (downloadFolder.exists()) {
                    extraPath = "/location?path=" + downloadFolder.getAbsolutePath();
                } else {
                    extraPath = "/";
                }
            }
            else if (t == Tab.INTERNAL_STORAGE.getValue()) {
                extraPath = "/location?path=" + internalStorage.getAbsolutePath();
            }
            else if (t == Tab.APP_FOLDER.getValue()) {
                if (file.exists()) {
                    extraPath = "/location?path=" + file.getAbsolutePath();
                } else {
                    extraPath = "/";
                }
            }
            else if (t == Tab.TEXT_MESSAGE.getValue()) {
                extraPath = "/text";
            }
            else if (t == Tab.DOCUMENT.getValue()) {
                extraPath = "/document";
            }
            else if (t == Tab.ZIP.getValue()) {
                extraPath = "/zip";
            }
            else if (t == Tab.APK.getValue()) {
                extraPath = "/apk";
            }
            else if (t == Tab.LAST_PAGE.getValue()) {
                // The last-page tab restores the route saved under routePath, defaulting to the
                // internal storage location. The null check guards getString's nullable return.
                String routePath = ((SharedPreferences) tagOrPreferences).getString("routePath", "/location?path=" + internalStorage.getAbsolutePath());
                if (routePath == null) {
                    routePath = "/location?path=" + internalStorage.getAbsolutePath();
                }
                extraPath = routePath;
            }
            else if (t == Tab.ALL_PHOTO.getValue()) {
                extraPath = "/all_photo";
            }
            else if (t == Tab.ALL_VIDEO.getValue()) {
                extraPath = "/all_video";
            }
            else {
                // Unrecognised tab values map to the root route.
                extraPath = "/";
            }

            tab.setRoutePath(extraPath);
            return jsonResponse(tab);
        }
    }

    // Whether the path or content uri points into this app's own private data.
    private boolean isPrivate(String file) {
        try {
            if (kotlin.text.StringsKt.startsWith(file, "content://", false)) {
                // A content uri counts as private when its authority resolves to a provider
                // registered by this app's own package. An authority that resolves to no provider
                // is not private.
                ProviderInfo info = context.getPackageManager().resolveContentProvider(Uri.parse(file).getAuthority(), 0);
                return info != null && context.getPackageName().equals(info.packageName);
            }
            // Canonical paths collapse .. segments and resolve symbolic links, so a path that
            // climbs back into the data dir through .. still compares as under it.
            String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            String path = new File(file).getCanonicalPath();
            // The separator suffix stops a sibling such as dataDir2 from matching as a prefix; the
            // data dir itself also counts as private.
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (Exception e) {
            // Any failure, such as an authority lookup or path resolution throwing, counts as
            // private, so the caller answers 404.
            return true;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
