/*
 * Runs an HTTP file server through a lazily created singleton. init stores the Context and, once
 * per process, submits ServerInitTask to BackgroundTasks. startServer builds a FallbackHttpServer
 * on the first free port from 52713 and a RouteServer on the configured port. It copies in pending
 * paths, the screen stream, the custom root and the remote flag, starts the server and then
 * registers filters and routes. Transfer callbacks from the server are reposted to the main
 * executor, and StreamClient listeners hear about start, stop and screen stream changes.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalHttpServerManager implements FileTransferCallback {
    public static LocalHttpServerManager instance;
    public static boolean initialized;
    public Context context;
    public ArrayList<String> pendingPaths;
    public ScreenProjectionSession screenStream;
    public float scale;
    public kotlin.jvm.functions.Function1<String[], kotlin.Unit> notifier;
    public ReceivedCallback appFolderHolder;
    public int boundPort;
    public int port;
    public boolean allowRemote;
    public boolean hasCustomRoot;
    public String customRoot;
    public RouteServer server;
    public FallbackHttpServer fallbackServer;
    public CopyOnWriteArrayList<StreamClient> listeners;
    public Gson gson;

    /**
     * The first call fixes the defaults: route port 2333, screen scale 1, and empty pending path
     * and listener lists.
     */
    public static LocalHttpServerManager getInstance() {
        if (instance == null) {
            LocalHttpServerManager manager = new LocalHttpServerManager();
            manager.port = 2333;
            manager.scale = 1;
            manager.pendingPaths = new ArrayList();
            manager.listeners = new CopyOnWriteArrayList();
            instance = manager;
        }
        return instance;
    }

    /**
     * Duplicates are ignored, so a listener added twice is notified once per event; the
     * copy-on-write list lets the notify loops iterate while other threads add listeners.
     */
    public void addListener(StreamClient listener) {
        CopyOnWriteArrayList<StreamClient> list = this.listeners;
        if(!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * The context is replaced on every call, but because initialized is static, Gson creation and
     * the ServerInitTask submission happen only on the first call.
     */
    public void init(Context context) {
        this.context = context;
        if(!initialized) {
            initialized = true;
            this.gson = new Gson();
            BackgroundTasks.submit(new ServerInitTask(this));
        }
    }

    /**
     * Returns false when no server has been built yet; otherwise it returns what isAlive reports.
     */
    public synchronized boolean isServerRunning() {
        RouteServer current = this.server;
        if(current != null) {
            return current.isAlive();
        }
        return false;
    }

    /**
     * Requires server to be set, since its routes are read without a null check; startServer calls
     * this only after assigning server. Any earlier /screen.mjpeg handler is replaced by a new one
     * that carries the current scale.
     */
    public void setScreenStream(ScreenProjectionSession screenStream) {
        this.screenStream = screenStream;
        HashMap routes = this.server.routes;
        if(routes.containsKey("/screen.mjpeg")) {
            routes.remove("/screen.mjpeg");
        }
        ScreenMjpegHandler handler = new ScreenMjpegHandler(screenStream);
        handler.setScale(this.scale);
        this.server.addRoute("/screen.mjpeg", handler);
        for (StreamClient listener : this.listeners) {
            listener.onScreenStreamChanged();
        }
    }

    /**
     * Progress is reposted to MainThreadExecutor.main instead of running on the calling thread.
     */
    @Override
    public void onProgress(File file, long progress) {
        MainThreadExecutor.main.execute(new DiskCacheTask(this, file, progress));
    }

    /**
     * The scale is stored even without a server, so a later setScreenStream picks it up; an
     * already registered stream handler gets it right away.
     */
    public void setScale(float scale) {
        this.scale = scale;
        RouteServer current = this.server;
        if(current != null && current.routes.get("/screen.mjpeg") != null) {
            ((ScreenMjpegHandler)this.server.routes.get("/screen.mjpeg")).setScale(scale);
        }
    }

    @Override
    public void onProgressTotal(File file, long progress, long total) {
        MainThreadExecutor.main.execute(new ProgressTask(this, file, progress, total));
    }

    public void startServer() {
        // A live server is stopped first, which also clears its routes and filters.
        RouteServer current = this.server;
        if(current != null && current.isAlive()) {
            this.stopServer();
        }
        // Probes ports upward from 52713 by opening and at once closing a ServerSocket, and the
        // first port that opens becomes boundPort. For example, if 52713 and 52714 are taken,
        // boundPort is 52715.
        int bestPort = 52713;
        while (true) {
            ServerSocket socket;
            try {
                socket = new ServerSocket(bestPort);
            } catch (IOException e) {
                if (bestPort <= 65535) {
                    bestPort++;
                    continue;
                }
                break;
            }
            try {
                socket.close();
            } catch (IOException e) {
                // A failure to close the probe socket escapes unchecked through sneakyThrow, so
                // startServer needs no throws clause.
                throw sneakyThrow(e);
            }
            break;
        }
        this.boundPort = bestPort;
        // The fallback listens on all interfaces at the probed port; if it fails to start, the
        // stack trace goes to AppLog and setup goes on with the route server.
        FallbackHttpServer fallback = new FallbackHttpServer("0.0.0.0", this.boundPort);
        this.fallbackServer = fallback;
        try {
            fallback.start();
        } catch (IOException e) {
            File logFile = AppLog.logFile;
            AppLog.log("pl3", Log.getStackTraceString(e));
        }
        Object lock = RouteServer.LOCK;
        // The route server uses the port field, not the probed port, and starts with remote access
        // off, empty collections and a single-thread executor.
        RouteServer routeServer = new RouteServer(null, this.port);
        routeServer.prefix = "";
        routeServer.allowRemote = false;
        routeServer.routes = new HashMap();
        routeServer.entries = new ArrayList();
        routeServer.paths = new ArrayList();
        routeServer.filters = new ArrayList();
        ExecutorService service = Executors.newSingleThreadExecutor();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        routeServer.executor = new ExecutorAdapter(service);
        routeServer.context = this.context;
        routeServer.gson = new Gson();
        // server must be assigned before setScreenStream below, because that method reads
        // this.server.routes.
        this.server = routeServer;
        routeServer.transferCallback = this;
        // pendingPaths is copied, not drained, so every restart copies the same paths into the new
        // server.
        for (String path : this.pendingPaths) {
            this.server.paths.add(path);
        }
        ScreenProjectionSession stream = this.screenStream;
        if(stream != null) {
            this.setScreenStream(stream);
        }
        // Without a custom root, the server's own rootPath is left as it is.
        if(this.hasCustomRoot) {
            RouteServer rootServer = this.server;
            rootServer.rootPath = this.customRoot;
        }
        this.server.allowRemote = this.allowRemote;
        // start runs only when isAlive reports false. Listeners hear onServerStarted only if no
        // IOException is thrown, and a failure is logged to AppLog.
        if(!this.server.isAlive()) {
            try {
                this.server.start();
                for (StreamClient listener : this.listeners) {
                    listener.onServerStarted();
                }
            } catch (IOException e) {
                File logFile = AppLog.logFile;
                AppLog.log("pl3", Log.getStackTraceString(e));
            }
        }
        // Filters are added after start, in this order: RequestFilter, the PathGroup(1) list,
        // SecurityFilter, the PathGroup(0) list and two RouteList instances.
        this.server.addFilter(new RequestFilter());
        // Selector 1 groups the create, rename, copy, move, location, album-changing and
        // searchList endpoints.
        PathGroup writeGroup = new PathGroup(1);
        writeGroup.paths = new ArrayList();
        writeGroup.context = this.context;
        writeGroup.addPath("/newFolder");
        writeGroup.addPath("/addLocation");
        writeGroup.addPath("/updateLocation");
        writeGroup.addPath("/rename");
        writeGroup.addPath("/copyFile");
        writeGroup.addPath("/moveFile");
        writeGroup.addPath("/album/new");
        writeGroup.addPath("/album/addPhoto");
        writeGroup.addPath("/album/moveAlbum");
        writeGroup.addPath("/album/rename");
        writeGroup.addPath("/album/delete");
        writeGroup.addPath("/searchList");
        this.server.addFilter(writeGroup);


        this.server.addFilter(new SecurityFilter(this.context));
        // Selector 0 groups the listing and browsing endpoints along with the album, installed
        // app, copy and move routes.
        PathGroup grp = new PathGroup(0);
        grp.paths = new ArrayList();
        grp.context = this.context;
        grp.addPath("/path");
        grp.addPath("/musics");
        grp.addPath("/musicsV2");
        grp.addPath("/images/list");
        grp.addPath("/images/folders");
        grp.addPath("/videos");
        grp.addPath("/video/folders");
        grp.addPath("/search");
        grp.addPath("/documents");
        grp.addPath("/ext_sdcard");
        grp.addPath("/gallery");
        grp.addPath("/album/list");
        grp.addPath("/album/new");
        grp.addPath("/album/addPhoto");
        grp.addPath("/album/moveAlbum");
        grp.addPath("/album/rename");
        grp.addPath("/album/delete");
        grp.addPath("/installedAppList");
        grp.addPath("/installedAppListV2");
        grp.addPath("/copyFile");
        grp.addPath("/moveFile");

        this.server.addFilter(grp);
        // Lists the same paths as the PathGroup(0) group, except /ext_sdcard.
        RouteList routeList = new RouteList();
        routeList.paths = new ArrayList();
        routeList.addPath("/path");
        routeList.addPath("/musics");
        routeList.addPath("/musicsV2");
        routeList.addPath("/images/list");
        routeList.addPath("/images/folders");
        routeList.addPath("/videos");
        routeList.addPath("/video/folders");
        routeList.addPath("/search");
        routeList.addPath("/documents");
        routeList.addPath("/gallery");
        routeList.addPath("/album/list");
        routeList.addPath("/album/new");
        routeList.addPath("/album/addPhoto");
        routeList.addPath("/album/moveAlbum");
        routeList.addPath("/album/rename");
        routeList.addPath("/album/delete");
        routeList.addPath("/installedAppList");
        routeList.addPath("/installedAppListV2");
        routeList.addPath("/copyFile");
        routeList.addPath("/moveFile");

        this.server.addFilter(routeList);

        // A second RouteList, built from the context instead of from an explicit path list.
        this.server.addFilter(new RouteList(this.context));

        Object handlerLock = FileApiHandler.LOCK;
        // Many routes share a handler class and differ only by the integer selector passed in,
        // such as FileApiHandler 8 for /path and 10 for /images/list.
        this.server.addRoute("/path", new FileApiHandler(this.context, 8));
        FileApiHandler musicsHandler = new FileApiHandler(13);
        musicsHandler.context = this.context;
        this.server.addRoute("/musicsV2", musicsHandler);
        this.server.addRoute("/images/list", new FileApiHandler(this.context, 10));
        FileRequestHandler downloadHandler = new FileRequestHandler(2);
        downloadHandler.extra = new HashMap();
        downloadHandler.context = this.context;
        this.server.addRoute("/images/download", downloadHandler);
        this.server.addRoute("/images/thumbnail", new FileApiHandler(this.context, 11));
        this.server.addRoute("/images/folder/download", new FileRouteHandler(this.context, 2));

        // Uploads go to the app folder, and the handler gets this manager, which implements
        // FileTransferCallback.
        this.server.addRoute("/upload", new UploadHandler(this.context, CoroutineUtils.getAppFolder().getAbsolutePath(), this));
        this.server.addRoute("/preUpload", new FileUploadHandler(this.context, CoroutineUtils.getAppFolder().getAbsolutePath(), 1));
        FileApiHandler newFolderHandler = new FileApiHandler(0);
        newFolderHandler.context = this.context;
        this.server.addRoute("/newFolder", newFolderHandler);
        this.server.addRoute("/documents", new ResourceHandler(this.context, 1));
        this.server.addRoute("/search", new FileSearchHandler(this.context));
        FileApiHandler permissionHandler = new FileApiHandler(15);
        permissionHandler.context = this.context;
        this.server.addRoute("/openFileManagePermissionSetting", permissionHandler);
        this.server.addRoute("/openExternalStoragePermissionRequest", new SimpleHandler(4));
        FileApiHandler extSdcardHandler = new FileApiHandler(4);
        extSdcardHandler.context = this.context;
        this.server.addRoute("/checkExtSdcard", extSdcardHandler);

        FileRequestHandler deleteHandler = new FileRequestHandler(1);
        deleteHandler.context = this.context;
        // The delete handler also gets this manager as its extra value.
        deleteHandler.extra = this;
        this.server.addRoute("/deleteFile", deleteHandler);
        this.server.addRoute("/images/fullimage", new FileApiHandler(this.context, 16));
        Context videosContext = this.context;
        this.server.addRoute("/videos", new MediaLibraryHandler(videosContext, 1));
        Context thumbnailContext = this.context;
        // The context passes through requireNonNull here, so startServer throws
        // NullPointerException at this point if no context was ever set.
        this.server.addRoute("/video/thumbnail", new MediaLibraryHandler(Objects.requireNonNull(thumbnailContext), 2));

        Context foldersContext = this.context;
        this.server.addRoute("/video/folders", new MediaLibraryHandler(foldersContext, 0));
        this.server.addRoute("/heartbeat", new SimpleHandler(2));
        this.server.addRoute("/isScreenStreamOpen", new ServerStateHandler(this.server));
        this.server.addRoute("/defaultTab", new FileHttpHandler(this.context, 2));
        // Built without a server; its path is filled in from the app folder below.
        ServerStateHandler folderHandler = new ServerStateHandler();
        File appFolder = CoroutineUtils.getAppFolder();
        if (!appFolder.exists()) {
            // Only report the folder when it could be created
            if (appFolder.mkdir()) {
                folderHandler.path = appFolder.getAbsolutePath();
            }
        } else {
            folderHandler.path = appFolder.getAbsolutePath();
        }
        this.server.addRoute("/appFolder", folderHandler);
        this.server.addRoute("/file", new FileHttpHandler(this.context, 1));
        this.server.addRoute("/file/download", new FileDownloadHandler(this.context, 1));
        Object appListLock = AppListHandler.LOCK;
        this.server.addRoute("/installedAppListV2", new AppListHandler(this.context));
        this.server.addRoute("/getAppIcon", new FileApiHandler(this.context, 9));
        this.server.addRoute("/downloadMessageFile", new FileHttpHandler(this.context, 0));
        this.server.addRoute("/deleteMessage", new FileApiHandler(this.context, 6));
        this.server.addRoute("/deleteMessages", new FileApiHandler(this.context, 7));
        this.server.addRoute("/checkUseAuth", new SimpleHandler(0));
        this.server.addRoute("/gallery", new GalleryRouteHandler(this.context, 1));
        this.server.addRoute("/album/list", new FileApiHandler(this.context, 2));
        this.server.addRoute("/album/cover", new FileRequestHandler(this.context));
        this.server.addRoute("/album/download", new GalleryRouteHandler(this.context, 0));
        this.server.addRoute("/album/new", new FileApiHandler(this.context, 14));
        this.server.addRoute("/album/addPhoto", new FileApiHandler(this.context, 1));
        this.server.addRoute("/album/moveAlbum", new FileApiHandler(this.context, 12));
        this.server.addRoute("/album/rename", new FileApiHandler(this.context, 18));
        this.server.addRoute("/album/delete", new FileApiHandler(this.context, 5));
        this.server.addRoute("/keyValue", new ResourceHandler(this.context, 0));
        this.server.addRoute("/customLocation", new FileDownloadHandler(this.context, 0));
        this.server.addRoute("/addLocation", new FileRouteHandler(this.context, 0));
        this.server.addRoute("/removeLocation", new FileApiHandler(this.context, 17));
        this.server.addRoute("/updateLocation", new FileApiHandler(this.context, 20));
        this.server.addRoute("/categoryList", new FileApiHandler(this.context, 3));
        this.server.addRoute("/messageList", new SimpleHandler(3));
        this.server.addRoute("/deviceInfo", new SimpleHandler(1));
        this.server.addRoute("/rename", new FileApiHandler(this.context, 19));
        this.server.addRoute("/copyFile", new FileRouteHandler(this.context, 1));
        this.server.addRoute("/moveFile", new ResourceHandler(this.context, 2));
        // new File(parent, child) resolves the slash-led child under the app folder, so message
        // files land in its MessageReceivedFiles subfolder.
        this.server.addRoute("/addFileMessage", new FileUploadHandler(this.context, new File(CoroutineUtils.getAppFolder(), "/MessageReceivedFiles").getAbsolutePath(), 0));
        this.server.addRoute("/test/ping", new SimpleHandler(6));
        this.server.addRoute("/test/download", new SimpleHandler(5));
        this.server.addRoute("/test/upload", new SimpleHandler(7));
        this.server.addRoute("/searchList", new FileDownloadHandler(this.context, 2));
    }

    @Override
    public void onComplete(File file) {
        // Completion is reposted to the main executor as a ChangeNotifier carrying the file.
        MainThreadExecutor.main.execute(new ChangeNotifier(this, 15, file));
    }

    public void stopServer() {
        // The fallback server is stopped only when it exists and is alive.
        FallbackHttpServer fallback = this.fallbackServer;
        if(fallback == null || !fallback.isAlive()) {
        }
        else {
            this.fallbackServer.stop();
        }
        RouteServer current = this.server;
        // Routes and filters are cleared before the stop, and listeners hear onServerStopped only
        // when the route server was alive.
        if(current != null && current.isAlive()) {
            this.server.routes.clear();
            this.server.filters.clear();
            this.server.stop();
            Iterator<StreamClient> iterator = this.listeners.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                StreamClient listener = iterator.next();
                listener.onServerStopped();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
