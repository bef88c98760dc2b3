package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackgroundJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the job as a coroutine of its own and waits for what it completes with. */
    private static Object run(BackgroundJob job) throws InterruptedException {
        // The job is the coroutine body itself, started on the Default dispatcher so it runs off
        // the test thread.
        Deferred<Object> deferred = BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        // Blocks the test thread until the job completes; await rethrows anything the job failed
        // with, so the test fails rather than hanging.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> deferred.await(cont));
    }

    @Test
    public void kind6ListsTheSubfoldersByName() throws Exception {
        File root = tmp.newFolder("root");
        new File(root, "b").mkdir();
        new File(root, "a").mkdir();
        Files.write(new File(root, "c.txt").toPath(), new byte[]{1});
        // Only folders come back, sorted by name: "b" is made before "a" yet comes second, and the
        // file c.txt is left out.
        List<?> listed = (List<?>) run(new BackgroundJob(root.getPath(), null, 6));
        assertEquals(2, listed.size());
        assertEquals("a", ((File) listed.get(0)).getName());
        assertEquals("b", ((File) listed.get(1)).getName());
    }

    @Test
    public void kind6OfAMissingFolderIsEmpty() throws Exception {
        // A folder that doesn't exist gives an empty list, not an exception.
        assertTrue(((List<?>) run(new BackgroundJob(new File(tmp.getRoot(), "none").getPath(), null, 6))).isEmpty());
    }

    @Test
    public void kind11TakesInASharedFileOffTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File shared = tmp.newFile("shared.txt");
        Files.write(shared.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        TransferViewModel model = new TransferViewModel(app);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.fromFile(shared));
        // The VIEW intent's file uri is queued in pendingUris; kind 11 copies from that queue.
        assertTrue(model.offer(intent));
        List<?> written = (List<?>) run(new BackgroundJob(model, null, 11));
        assertEquals(1, written.size());
        assertEquals("hello", new String(Files.readAllBytes(((File) written.get(0)).toPath()), StandardCharsets.UTF_8));
        // Taking the file in drains the queue.
        assertTrue(model.pendingUris.isEmpty());
    }
}
