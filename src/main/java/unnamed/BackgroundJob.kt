/*
 * Runs one of several short background jobs chosen by taskType, with payload cast to whatever that
 * job needs. invoke always makes a fresh copy through create and runs it at once. Most branches
 * finish without suspending and return a value or Unit, while branch 11 hands its work off to the
 * IO dispatcher. The jobs list albums and folders, prune received-file records, trim a journal,
 * switch domain access, create a text classification session, show a toast and restart the local
 * HTTP server when it is running.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassificationManager
import android.widget.Toast

import app.eleven.com.fastfiletransfer.FFTApplication
import app.eleven.com.fastfiletransfer.preference.AccessSetting
import app.eleven.com.fastfiletransfer.repo.AlbumRepo
import app.eleven.com.fastfiletransfer.repo.models.User

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.blackholeSink
import okio.buffer

class BackgroundJob(val payload: Any?, completion: Continuation<*>?, val taskType: Int) :
    SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<*>?, Any?> {

    /**
     * Each copy keeps payload and taskType; 11 stays 11 (taking in what was shared to the app), any
     * other taskType above 9 becomes 10, which runs the server restart branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (taskType) {
        0 -> BackgroundJob(payload, completion, 0)
        1 -> BackgroundJob(payload, completion, 1)
        2 -> BackgroundJob(payload, completion, 2)
        3 -> BackgroundJob(payload, completion, 3)
        4 -> BackgroundJob(payload, completion, 4)
        5 -> BackgroundJob(payload, completion, 5)
        6 -> BackgroundJob(payload, completion, 6)
        7 -> BackgroundJob(payload, completion, 7)
        8 -> BackgroundJob(payload, completion, 8)
        9 -> BackgroundJob(payload, completion, 9)
        11 -> BackgroundJob(payload, completion, 11)
        else -> BackgroundJob(payload, completion, 10)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>?): Any? {
        return (create(p1, p2 as Continuation<*>) as BackgroundJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (taskType) {
            0 -> {
                checkResult(result)
                // Returns the children of the album list built for the view model's application.
                return AlbumRepo.getAlbumList((payload as AlbumViewModel).application).children
            }
            1 -> {
                checkResult(result)
                (payload as LoadingStateHolder).resetLoading()
                return Unit
            }
            2 -> {
                checkResult(result)
                // reads AppLog's directory; the formatted value is not used
                AppLog.getDirectory()
                Objects.toString((payload as AccessSetting).directoryAccessSetting)
                return Unit
            }
            3 -> {
                checkResult(result)
                val mgr = payload as ServerRestartTaskHolder
                // The whole trim and rebuild runs under the holder's monitor; a holder that is not
                // yet initialized or is already closed is left as it is.
                synchronized(mgr) {
                    if (mgr.initialized && !mgr.closed) {
                        try {
                            mgr.trimToSize()
                        } catch (e: IOException) {
                            // A failed trim only sets a flag, and the journal check below still
                            // runs.
                            mgr.trimFailed = true
                        }
                        try {
                            // The journal is rebuilt once redundantOpCount reaches 2000; at 1999
                            // it is left alone.
                            if (mgr.redundantOpCount >= 2000) {
                                mgr.rebuildJournal()
                            }
                        } catch (e: IOException) {
                            mgr.rebuildFailed = true
                            // After a failed rebuild, the journal writer becomes a buffered
                            // blackhole sink, so later journal writes are discarded instead of
                            // failing.
                            mgr.journalWriter = blackholeSink().buffer()
                        }
                    }
                }
                return Unit
            }
            4 -> {
                checkResult(result)
                val base = payload as FFTApplication
                Telemetry.available = CoroutineUtils.isAvailable(base)
                // Domain access is switched off only when it is currently on and the availability
                // check failed; this branch never switches it on.
                if (AccessSettingManager.getDomainAccessFlow().value as Boolean && !Telemetry.available) {
                    AccessSettingManager.setDomainAccess(false)
                }
                return Unit
            }
            5 -> {
                val liveDataProvider = payload as FileReceiveViewModel
                val liveData = liveDataProvider.files
                checkResult(result)
                if (AccessSettingManager.rememberFileReceive.value.value as Boolean) {
                    CacheRecord.ensureTable()
                    val cursor = DatabaseHelper.getInstance().getReadableDatabase().query("record", null, null, null, null, null, null)
                    val records: MutableList<CacheRecord> = ArrayList()
                    // getCount is checked first so that moveToFirst is only used on a non-empty
                    // cursor; a null or empty cursor yields an empty list.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst()
                        while (true) {
                            val record = CacheRecord()
                            // The id is read from column 0, while path and expect_size are looked
                            // up by column name.
                            record.id = cursor.getLong(0)
                            record.path = cursor.getString(cursor.getColumnIndex("path"))
                            record.expectSize = cursor.getLong(cursor.getColumnIndex("expect_size"))
                            records.add(record)
                            if (!cursor.moveToNext()) break
                        }
                    }
                    cursor?.close()
                    // Walking backwards lets removeAt drop entries without shifting the ones not
                    // yet visited. rec.delete() is also called for each record whose file is null
                    // or doesn't exist.
                    var idx = records.size - 1
                    while (idx >= 0) {
                        val rec = records[idx]
                        if (rec.file() == null || !rec.file()!!.exists()) {
                            records.removeAt(idx)
                            rec.delete()
                        }
                        idx--
                    }
                    // The remaining records are sorted by id, highest first, before being mapped.
                    records.sortWith(compareByDescending { it.id })
                    val combined: MutableList<ReceivedFile> = ArrayList(records.size)
                    for (rec in records) {
                        // Each remaining record becomes a ReceivedFile built from its file's name,
                        // path, modified time and length, plus the stored expected size and false
                        // as the last field.
                        combined.add(
                            ReceivedFile(
                                rec.id,
                                Objects.requireNonNull(rec.file()!!.getName()),
                                Objects.requireNonNull(rec.file()!!.getAbsolutePath()),
                                rec.expectSize,
                                rec.file()!!.lastModified(),
                                rec.file()!!.length(),
                                false
                            )
                        )
                    }
                    liveData.value = combined
                } else {
                    // With the setting off, the list is cleared instead of being read from the
                    // database.
                    liveData.value = emptyList<ReceivedFile>()
                }
                return Unit
            }
            6 -> {
                checkResult(result)
                // listFiles returns null when the path is not a directory or can't be read, which
                // yields an empty list; otherwise only subdirectories are returned, ordered by
                // name.
                val files = File(payload as String).listFiles()
                return if (files != null) {
                    val filtered = files.asSequence().filter { it.isDirectory }
                    filtered.sortedWith(compareBy { it.name }).toList()
                } else {
                    emptyList<Any>()
                }
            }
            7 -> {
                checkResult(result)
                // Shows a fixed message on the given context for a long duration.
                Toast.makeText(payload as Context, "支付发生错误，请联系开发者", Toast.LENGTH_LONG).show()
                return Unit
            }
            8 -> {
                checkResult(result)
                // reads AppLog's directory; the formatted value is not used
                AppLog.getDirectory()
                Objects.toString(payload as User)
                return Unit
            }
            9 -> {
                checkResult(result)
                val holder = payload as TextClassifierHolder
                val context = holder.context
                val target = holder.widgetType
                val manager = context.getSystemService(TextClassificationManager::class.java)
                // The hint is picked from the widget type's ordinal: 0 gives edittext and 1 gives
                // textview, and any other ordinal throws.
                val hint = when (target.ordinal) {
                    0 -> "edittext"
                    1 -> "textview"
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
                ClassifierConfig.prepare()
                // The created session is stored in holder.classifier and also returned as the
                // job's result.
                return manager!!.createTextClassificationSession(
                    ClassifierConfig.contextBuilder(context.getPackageName(), hint).build()
                ).also { holder.classifier = it }
            }
            11 -> {
                checkResult(result)
                // The shared content is copied on the IO dispatcher; the job completes with the
                // files written.
                val block: suspend () -> Any? = {
                    withContext(Dispatchers.IO) { (payload as TransferViewModel).receivePending() }
                }
                // Because the block starts on this lambda's completion, its result, or the
                // suspension marker, becomes this job's result.
                @Suppress("UNCHECKED_CAST")
                return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
            }
            else -> {
                checkResult(result)
                // Only a running server is restarted, with the pager's pages as its custom root; a
                // stopped server stays stopped and keeps its root.
                if (LocalHttpServerManager.getInstance().isServerRunning()) {
                    LocalHttpServerManager.getInstance().stopServer()
                    LocalHttpServerManager.getInstance().customRoot = (payload as PagerState).pages
                    LocalHttpServerManager.getInstance().startServer()
                }
                return Unit
            }
        }
    }
}
