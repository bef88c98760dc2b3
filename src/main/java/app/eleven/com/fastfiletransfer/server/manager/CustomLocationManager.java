/*
 * Keeps the user's list of custom storage locations as pretty-printed JSON in custom_location.json
 * inside the app's files directory. getCustomLocation is the single read path. It seeds and saves
 * a default list when the file is missing or cannot be parsed. addLocation and removeLocation each
 * load that list, build a new one and overwrite the whole file. setCustomLocation writes a
 * caller's list as it stands.
 */
package app.eleven.com.fastfiletransfer.server.manager;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.eleven.com.fastfiletransfer.server.models.CustomLocation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.AppLog;
import unnamed.CoroutineUtils;
import unnamed.FileUtils;
import unnamed.FlowUtils;
import kotlin.text.Charsets;

public final class CustomLocationManager {
    public static final CustomLocationManager INSTANCE = new CustomLocationManager();
    private static final String TAG = "CustomLocationManager";
    private static final String filename = "custom_location.json";
    private static final Gson gson = (new GsonBuilder()).setPrettyPrinting().create();
    public static final int $stable = 8;

    private CustomLocationManager() {
    }

    /**
     * The path is rebuilt on each call and depends only on the context's files directory.
     */
    private final File getFile(Context context) {
        return new File(context.getFilesDir(), filename);
    }

    /**
     * Reads the whole file as UTF-8 text, then parses it with Gson. A file that is missing or that
     * fails to parse yields the saved default list. An empty file parses to null, so the toString
     * call throws and the method also falls back to the defaults.
     */
    public final List<CustomLocation> getCustomLocation(Context context) {
        try {
            File file = this.getFile(context);
            if (!file.exists()) {
                return this.initDefaultCustomLocation(context);
            } else {
                Charset charset = Charsets.UTF_8;
                InputStreamReader textFileReader = new InputStreamReader(new FileInputStream(file), charset);
                String json;
                try {
                    StringWriter writer = new StringWriter();
                    char[] buffer = new char[8192];
                    // read returns -1 at the end of the stream, which ends the loop. Each write
                    // copies only the count of characters actually read into the 8192-character
                    // buffer.
                    for (int read = textFileReader.read(buffer); read >= 0; read = textFileReader.read(buffer)) {
                        writer.write(buffer, 0, read);
                    }
                    json = writer.toString();
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(textFileReader, e);
                    throw e;
                }
                textFileReader.close();

                try {
                    // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
                    // CustomLocation elements.
                    TypeToken typeToken = new TypeToken<List<? extends CustomLocation>>() {
                    };
                    Type locationListType = typeToken.getType();
                    List<CustomLocation> locationList = (List) gson.fromJson(json, locationListType);
                    AppLog.info(TAG, locationList.toString());
                    return locationList;
                } catch (Exception e) {
                    AppLog.error(TAG, "getCustomLocation " + Log.getStackTraceString(e));
                    return this.initDefaultCustomLocation(context);
                }
            }
        } catch (Throwable t) {
            // I/O errors from reading, or from saving the defaults, reach the caller unchecked,
            // because this method declares no exceptions.
            throw sneakyThrow(t);
        }
    }

    public final void setCustomLocation(Context context, List<CustomLocation> customLocation) throws IOException {
        this.saveCustomLocation(context, customLocation);
    }

    /**
     * The default list puts the app folder first, creating it if absent. The public Downloads and
     * Documents folders follow, each only if it exists. The list is saved before it is returned,
     * so the next read finds the file.
     */
    private final List<CustomLocation> initDefaultCustomLocation(Context context) throws IOException {
        List<CustomLocation> list = new ArrayList<>();
        File dir1 = CoroutineUtils.getAppFolder();
        if (!dir1.exists()) {
            dir1.mkdirs();
        }

        list.add(new CustomLocation(dir1.getName(), dir1.getAbsolutePath(), false, null, null));
        File dir2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (dir2.exists()) {
            list.add(new CustomLocation(dir2.getName(), dir2.getAbsolutePath(), false, null, null));
        }

        dir2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (dir2.exists()) {
            list.add(new CustomLocation(dir2.getName(), dir2.getAbsolutePath(), false, null, null));
        }

        this.saveCustomLocation(context, list);
        return list;
    }

    /**
     * FileOutputStream truncates the existing file, so the JSON always replaces the entire
     * previous list.
     */
    private final void saveCustomLocation(Context context, List<CustomLocation> customLocation) throws IOException {
        String json = gson.toJson(customLocation);
        File file = this.getFile(context);
        Charset charset = Charsets.UTF_8;
        byte[] bytes = json.getBytes(charset);
        FileOutputStream stream = new FileOutputStream(file);

        try {
            stream.write(bytes);
        } catch (Throwable e) {
            kotlin.io.CloseableKt.closeFinally(stream, e);
            throw e;
        }
        stream.close();
    }

    /**
     * Adds the location only when no entry matches it on path, album flag and album id, its path
     * exists, and FileUtils.resolveFile gives a different absolute path for it. Otherwise it
     * returns false and writes nothing.
     */
    public final boolean addLocation(Context context, CustomLocation customLocation, int position) throws IOException {
        List<CustomLocation> locationList = this.getCustomLocation(context);
        File displayFile = new File(customLocation.getPath());
        Iterator<CustomLocation> iterator = locationList.iterator();

        CustomLocation existing;
        do {
            if (!iterator.hasNext()) {
                existing = null;
                break;
            }

            CustomLocation it = iterator.next();
            if (FlowUtils.areEqual(it.getPath(), customLocation.getPath()) && it.isAlbum() == customLocation.isAlbum() && FlowUtils.areEqual(it.getAlbumId(), customLocation.getAlbumId())) {
                existing = it;
                break;
            }
        } while (true);

        if (existing == null && displayFile.exists() && !FlowUtils.areEqual(FileUtils.resolveFile(context, displayFile).getAbsolutePath(), displayFile.getAbsolutePath())) {
            // The insert goes into a copy, so the loaded list itself is never modified.
            ArrayList list = new ArrayList((Collection) locationList);
            if (position == -1) {
                list.add(customLocation);
                this.saveCustomLocation(context, list);
            } else {
                // Positions past the end are clamped, so position 7 on a 3-entry list inserts at
                // index 3. A negative position other than -1 makes add throw
                // IndexOutOfBoundsException.
                int index = position >= list.size() ? list.size() : position;
                list.add(index, customLocation);
                this.saveCustomLocation(context, list);
            }
            return true;
        }

        return false;
    }

    /**
     * Drops every entry that FlowUtils.areEqual matches with customLocation, not just the first.
     * It rewrites the file even when nothing matched.
     */
    public final void removeLocation(Context context, CustomLocation customLocation) throws IOException {
        List<CustomLocation> locationList = this.getCustomLocation(context);
        List<CustomLocation> remaining = new ArrayList<>();

        for (CustomLocation it : locationList) {
            if (!FlowUtils.areEqual(it, customLocation)) {
                remaining.add(it);
            }
        }

        this.saveCustomLocation(context, remaining);
    }

    public final Gson getGson() {
        return gson;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
