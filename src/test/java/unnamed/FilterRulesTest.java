package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import app.eleven.com.fastfiletransfer.models.BaseDTO;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The rules of the request filters: who is refused, with which code, and who passes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilterRulesTest {
    /**
     * Never started here. The security filter finds the password through the session's server, so
     * setting rootPath on this shared instance turns auth on for every session made from it.
     */
    private final RouteServer server = new RouteServer("127.0.0.1", 0);

    /**
     * A bare GET session with an empty body. Tests fill in its headers or params before handing it
     * to a filter.
     */
    private HttpSession request(String uri) {
        HttpSession session = new HttpSession(server, new FactoryLambda(26), new ByteArrayInputStream(new byte[0]),
                new ByteArrayOutputStream(), null);
        session.uri = uri;
        session.method = HttpSession.GET;
        return session;
    }

    /**
     * Reads the JSON body of a refusal and returns its code. A filter that lets a request through
     * returns null instead, so this is only called on refusals.
     */
    private static int code(HttpResponse response) throws Exception {
        String json = new String(response.data.readAllBytes(), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, BaseDTO.class).getCode();
    }

    @Test
    public void readPathsNeedTheStoragePermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PathGroup group = new PathGroup(0);
        group.paths = new ArrayList<>();
        group.context = app;
        group.addPath("/path");
        // No all-files access either (left to its permission, which isn't granted).
        Shadows.shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // With neither media read permission nor all-files access, a registered path is refused
        // with -4.
        assertEquals(-4, code(group.handleRequest(request("/path"))));
        // A path not added to the group passes, whatever the permissions.
        assertNull(group.handleRequest(request("/deviceInfo")));
        // Granting both media permissions is enough for the same path to pass.
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        assertNull(group.handleRequest(request("/path")));
    }

    @Test
    public void passwordIsAskedOnlyWhileAuthIsOn() throws Exception {
        SecurityFilter filter = new SecurityFilter(RuntimeEnvironment.getApplication());
        // With no root password set, every request passes.
        assertNull(filter.handleRequest(request("/path")));
        server.rootPath = "s3cret";
        // A lang header alone carries no password.
        HttpSession noPassword = request("/path");
        noPassword.headers.put("lang", "en");
        HttpResponse refused = filter.handleRequest(noPassword);
        assertEquals(-8, code(refused));
        HttpSession wrong = request("/path");
        wrong.headers.put("password", "guess");
        // A wrong password gets the same -8 as a missing one.
        assertEquals(-8, code(filter.handleRequest(wrong)));
        HttpSession header = request("/path");
        header.headers.put("password", "s3cret");
        assertNull(filter.handleRequest(header));
        // The password is accepted as a query parameter as well as a header.
        HttpSession param = request("/file/download");
        param.params.put("password", "s3cret");
        assertNull(filter.handleRequest(param));
        // /checkUseAuth passes with no password, so a client can ask whether one is needed.
        assertNull(filter.handleRequest(request("/checkUseAuth")));
    }

    @Test
    public void readOnlyFolderBlocksWritePathsOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The stored setting: one folder readable but not writable.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("access_setting", "{\"directoryAccessSetting\":{\"accessOption\":\"PARTIAL_ACCESSIBLE\","
                        + "\"directories\":[{\"canWrite\":false,\"path\":\"/sdcard/Locked\"},{\"canWrite\":true,\"path\":\"/sdcard/Open\"}]}}")
                .commit();
        AppLog.logFile = new java.io.File(context.getFilesDir(), "app_log.txt"); // FFTApplication's start sets it
        AccessSettingManager.INSTANCE.init(context);
        // Blocks until the stored setting is loaded, so the checks below see both folders.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> AccessSettingManager.INSTANCE.loadAccessSetting(-1L, continuation));
        // The folder rules apply only to a pro user: the test signs one in.
        context.getSharedPreferences("UserRepo", Context.MODE_PRIVATE).edit()
                .putString("current_user", "{\"id\":\"u1\",\"isVip\":true,\"vipType\":\"PERMANENT\"}").commit();
        // Guards the setup: if the pro user or the setting didn't take, the -10 below would never
        // be reached.
        assertTrue(CoroutineUtils.isAccessControlEnabled(context));
        PathGroup writes = new PathGroup(1);
        writes.paths = new ArrayList<>();
        writes.context = context;
        writes.addPath("/newFolder");
        HttpSession locked = request("/newFolder");
        locked.params.put("path", "/sdcard/Locked/sub");
        // A path under a read-only folder is refused on a write route, subfolders included.
        assertEquals(-10, code(writes.handleRequest(locked)));
        HttpSession open = request("/newFolder");
        open.params.put("path", "/sdcard/Open");
        // A path under a writable folder passes.
        assertNull(writes.handleRequest(open));
        HttpSession read = request("/path");
        read.params.put("path", "/sdcard/Locked");
        // A route not in this group passes even when its target folder is read-only.
        assertNull(writes.handleRequest(read));
    }
}
