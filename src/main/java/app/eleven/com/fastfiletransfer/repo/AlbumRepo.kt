/*
 * Reads and changes the device's photo and video albums through MediaStore, treating an album as a
 * MediaStore bucket and combining the image and video tables on every lookup. The read methods
 * (getGallery, getAlbumList, covers, counts) query both tables and merge the rows. createAlbum,
 * renameAlbum, moveAlbums, deleteCollections and addAssetsToAlbum work on the file system;
 * moveAlbums and addAssetsToAlbum can first try a MediaStore RELATIVE_PATH update on Android 10
 * and above, and any file paths they change are handed to FileUtils.scanMedia. A folder with no
 * media has no bucket rows, so a JSON list in SharedPreferences keeps its id, name and path;
 * bucket lookups fall back to that list, and entries are dropped once the folder holds media,
 * disappears or is deleted. Rename, move and delete refuse albums judged to be system albums by
 * name or path.
 */
package app.eleven.com.fastfiletransfer.repo

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import app.eleven.com.fastfiletransfer.models.AlbumDTO
import app.eleven.com.fastfiletransfer.models.BaseDTO
import app.eleven.com.fastfiletransfer.models.GalleryDTO
import app.eleven.com.fastfiletransfer.models.MediaDTO
import app.eleven.com.fastfiletransfer.models.RenameAlbumResponseDTO
import app.eleven.com.fastfiletransfer.models.TimeLinePosition
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt.isAlbumAccessible
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt.isPathReadOnly
import app.eleven.com.fastfiletransfer.server.manager.CustomLocationManager
import app.eleven.com.fastfiletransfer.server.models.CustomLocation

import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

import unnamed.AppLog
import unnamed.FileUtils
import unnamed.DateTimeUtil
import unnamed.ErrorCode

/**
 * Holds no state of its own apart from the per-thread Calendar; all lasting state lives in
 * MediaStore, the file system and the empty-album preference file.
 */
object AlbumRepo {
    const val TAG = "AlbumRepo"

    /**
     * Returns the bucket display name of the newest image in the bucket. It falls back to the
     * newest video only when the image query gives no non-empty name. Returns null for a null or
     * empty id, or when neither table has a row or the column.
     */
    private fun getAlbumNameById(context: Context, id: String?): String? {
        if (id.isNullOrEmpty()) return null
        val selection = "bucket_id=?"
        val selectionArgs = arrayOf(id)
        val sortOrder = "date_modified desc"
        // 查专辑图片
        val imageBucketName = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
            selection, selectionArgs, sortOrder
        )?.use { cur ->
            if (cur.moveToFirst()) {
                val colDisplayName = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                if (colDisplayName != -1) cur.getString(colDisplayName) else null
            } else null
        }
        // An empty name counts as missing, so a bucket whose image rows carry an empty name still
        // tries the video table.
        if (!imageBucketName.isNullOrEmpty()) return imageBucketName
        // 查专辑视频
        val videoBucketName = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media.BUCKET_DISPLAY_NAME),
            selection, selectionArgs, sortOrder
        )?.use { cur ->
            if (cur.moveToFirst()) {
                val colDisplayName = cur.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
                if (colDisplayName != -1) cur.getString(colDisplayName) else null
            } else null
        }
        return videoBucketName
    }

    /**
     * Derives an album's directory as the parent of the newest file in the bucket, checking images
     * first and then videos. Example: a newest DATA of /storage/emulated/0/DCIM/Camera/a.jpg gives
     * /storage/emulated/0/DCIM/Camera. Returns null when the bucket has no rows, which is the case
     * for a freshly created empty folder; this is why callers fall back to
     * findEmptyAlbumPathByBucketId.
     */
    private fun findAlbumPathByBucketId(context: Context, bucketId: String): String? {
        val selection = "bucket_id=?"
        val selectionArgs = arrayOf(bucketId)
        val sortOrder = "date_modified desc"

        val imagePath = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA),
            selection, selectionArgs, sortOrder
        )?.use { cur ->
            if (cur.moveToFirst()) {
                val col = cur.getColumnIndex(MediaStore.Images.Media.DATA)
                if (col != -1) cur.getString(col) else null
            } else null
        }
        if (!imagePath.isNullOrBlank()) {
            return File(imagePath).parent
        }

        val videoPath = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media.DATA),
            selection, selectionArgs, sortOrder
        )?.use { cur ->
            if (cur.moveToFirst()) {
                val col = cur.getColumnIndex(MediaStore.Video.Media.DATA)
                if (col != -1) cur.getString(col) else null
            } else null
        }
        if (!videoPath.isNullOrBlank()) {
            return File(videoPath).parent
        }
        return null
    }

    /**
     * 获取专辑封面
     */
    fun getAlbumCover(context: Context, albumId: String): Bitmap? {
        // Tries the newest image's thumbnail first and uses a video thumbnail only when that gives
        // null, so a mixed album always shows an image cover if one can be loaded.
        var bitmap: Bitmap? = getAlbumCoverFromImage(context, albumId)
        if (bitmap == null) {
            bitmap = getAlbumCoverFromVideo(context, albumId)
        }
        return bitmap
    }

    /**
     * Calendar is mutable and not thread-safe; each thread gets its own instance, so getKey can
     * reset timeInMillis on every call without allocating or sharing one.
     */
    private val threadLocalCalendar = object : ThreadLocal<Calendar>() {
        override fun initialValue(): Calendar {
            return Calendar.getInstance()
        }
    }

    //计算一个唯一key用于分组
    private fun getKey(
        dateModifiedSeconds: Long,
        language: String,
        forYear: Boolean = false,
        forMonth: Boolean = false,
    ): Long {
        // Builds a numeric group key from a modification time in seconds. The low bit holds the
        // language flag, added at the end, and the upper bits hold the year, the month count or
        // the local day number, so different groups in one mode get different keys.
        val isCN = language == "zh-CN"
        val calendar = threadLocalCalendar.get()
        // Year mode shifts the calendar year left by 32, so 2024 becomes 2024 × 2^32. Like month
        // mode, it reads the year from a Calendar in the default time zone.
        val res = if (forYear) {
            calendar.timeInMillis = dateModifiedSeconds * 1000L
            calendar.get(Calendar.YEAR).toLong() shl 32
        } else if (forMonth) {
            // Month mode counts months since year 0 and shifts the count left by one. March 2024
            // (MONTH is 2) gives (2024 × 12 + 2) << 1 = 48580.
            calendar.timeInMillis = dateModifiedSeconds * 1000L
            (calendar.get(Calendar.YEAR) * 12L + calendar.get(Calendar.MONTH)) shl 1
        } else {
            // Day mode adds the default zone's offset for that instant to turn UTC into local
            // time, then divides by 86400 to get a local day number. Example: 172800 s with offset
            // 0 is day 2, which becomes key 4 before the language bit. With a +8 h offset, 172800
            // + 28800 = 201600 s is still day 2.
            val utcnow =
                (dateModifiedSeconds * 1000L + TimeZone.getDefault()
                    .getOffset(dateModifiedSeconds * 1000L)) / 1000L
            (utcnow / 86400L).toLong() shl 1
        }

        // isCN xor true is true for any language other than exactly "zh-CN", and compareTo(false)
        // turns true into 1 and false into 0. Every mode leaves the low bit free, so adding it
        // never disturbs the date part: day 2 in "en" gives 5.
        return res + (isCN.xor(true)).compareTo(false)
    }

    /**
     * Builds the gallery for one bucket, or for all buckets when bucketId is null. It reads images
     * and then videos, and either table can be skipped with noPicture or noVideo. With
     * checkPermission set it drops rows from inaccessible albums. Each item is grouped under a
     * day, month or year label; then all items are sorted newest first, and the positions where
     * each year and month begin are recorded.
     */
    fun getGallery(
        context: Context,
        bucketId: String? = null,
        noVideo: Boolean = false,
        noPicture: Boolean = false,
        timelineForYear: Boolean = false,
        timelineForMonth: Boolean = false,
        language: String = "zh-CN",
        checkPermission: Boolean = true
    ): GalleryDTO {
        val images: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val videos: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val imageProjection = arrayOf(
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
        )
        val mediaProjection = arrayOf(
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
         )
        val medias = ArrayList<MediaDTO>()
        val map = LinkedHashMap<String, String>()
        val dateTls = ArrayList<String>()
        val mapYears = ArrayList<String>()
        val mapYearMedias = LinkedHashMap<String, ArrayList<String>>()
        val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc"
        // Name and path come from MediaStore first and from the empty-album list second, so a
        // folder made by createAlbum still reports both before it holds any media.
        var albumName = getAlbumNameById(context, bucketId)
        if (albumName == null && bucketId != null) {
            val emptyMeta = findEmptyAlbumMetaById(context, bucketId)
            albumName = emptyMeta?.displayName
        }
        val albumPath = if (bucketId == null) {
            null
        } else {
            findAlbumPathByBucketId(context, bucketId)
                ?: findEmptyAlbumPathByBucketId(context, bucketId)
        }
        // A null selection applies no bucket filter, so both queries return every image and video
        // on external storage.
        val selection: String?
        val selectionArgs: Array<String>?
        if (bucketId == null) {
            selection = null
            selectionArgs = null
        } else {
            selection = "bucket_id=?"
            selectionArgs = arrayOf(bucketId)
        }
        var imageCount = 0
        var videoCount = 0
        // Caches one label per group key, so DateTimeUtil formats once per group; later items with
        // the same key reuse the stored string.
        val groupLabeler = HashMap<Long, String>()
        val imageCursor = if (!noPicture) {
            context.contentResolver.query(
                images,
                imageProjection,
                selection,
                selectionArgs,
                sortOrder
            )
        } else null
        // A null cursor or an empty result lands in the else branch, which still closes a non-null
        // cursor.
        if (imageCursor?.moveToFirst() == true) {
            val colAlbumId = imageCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
            val colId = imageCursor.getColumnIndex(MediaStore.Images.Media._ID)
            val colDateTaken =
                imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
            val colDateData =
                imageCursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val colDisplayName =
                imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
            do {
                // This local bucketId shadows the parameter and holds the row's own bucket, which
                // matters when all buckets are listed.
                val bucketId = if (colAlbumId != -1) imageCursor.getString(colAlbumId) else ""
                //判断专辑是否被隐藏
                if (checkPermission && !isAlbumAccessible(context, bucketId)) {
                    // Inside a Kotlin do-while, continue jumps to the moveToNext condition, so a
                    // hidden row is skipped without ending the loop and is not counted.
                    continue
                }
                val id = if (colId != -1) imageCursor.getLong(colId) else 0
                val date = if (colDateTaken != -1) imageCursor.getLong(colDateTaken) else 0
                val filePath = if (colDateData != -1) imageCursor.getString(colDateData) else ""
                val displayName = if (colDisplayName != -1) imageCursor.getString(colDisplayName) else ""
                // Both timeline flags go to getKey; year wins when both are set, matching the
                // label choice just below.
                val key = getKey(date, language, forYear = timelineForYear, forMonth = timelineForMonth)
                // get returns null only the first time a key is seen; that is when the label is
                // formatted and stored.
                val label = if (groupLabeler.get(key) == null) {
                    val value = if (timelineForYear) {
                        DateTimeUtil.formatYearLabel(date, language)
                    } else if (timelineForMonth) {
                        DateTimeUtil.formatMonthLabel(language, date)
                    } else {
                        DateTimeUtil.formatDayLabel(date, language)
                    }
                    groupLabeler.set(key, value)
                    value
                } else {
                    groupLabeler.get(key) as String
                }
                // Downstream, groups are identified by the label's hashCode written as text, not
                // by the numeric key, so two keys that format to the same label share one group.
                val labelHash = label.hashCode().toString()
                // Images are stored with the video flag false and a duration of 0; filePath is an
                // empty string when the DATA column is missing.
                medias.add(MediaDTO(id.toString(), date, false, 0L, filePath))
                // Maps each media id, as text, to the hash of its group, so callers can find an
                // item's group without scanning the group lists.
                map[id.toString()] = labelHash
                // dateTls.contains is a linear scan. It keeps dateTls and mapYears aligned, so the
                // same index holds a group's hash and its label, in the order groups were first
                // met.
                if (!dateTls.contains(labelHash)) { // 根据图片的时间分时间段
                    dateTls.add(labelHash)
                    mapYears.add(label)
                }
                //move to year
                if (mapYearMedias[labelHash] == null) {
                    // Creates the id list for a group on first use, then appends each item's id in
                    // cursor order, newest first within each table.
                    mapYearMedias[labelHash] = ArrayList()
                }
                mapYearMedias[labelHash]?.add(id.toString())
                imageCount++
            } while (imageCursor.moveToNext())
            imageCursor.close()
        } else {
            imageCursor?.close()
        }

        val videoCursor = if (!noVideo) {
            context.contentResolver.query(
                videos,
                mediaProjection,
                selection,
                selectionArgs,
                sortOrder
            )
        } else null
        if (videoCursor?.moveToFirst() == true) {
            val colAlbumId = videoCursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)
            val colId = videoCursor.getColumnIndex(MediaStore.Video.Media._ID)
            val colDateTaken =
                videoCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
            val colDuration = videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION)
            val colDateData =
                videoCursor.getColumnIndex(MediaStore.Video.Media.DATA)
            val colDisplayName =
                videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
            do {
                // The video pass repeats the image pass with the same grouping state, so images
                // and videos from the same day, month or year land in one group.
                val bucketId = if (colAlbumId != -1) videoCursor.getString(colAlbumId) else ""
                //判断专辑是否被隐藏
                if (checkPermission && !isAlbumAccessible(context, bucketId)) {
                    continue
                }
                val id = if (colId != -1) videoCursor.getLong(colId) else 0
                val date = if (colDateTaken != -1) videoCursor.getLong(colDateTaken) else 0
                // Duration is read as a long from the DURATION column, and is 0 when the column is
                // absent.
                val duration = if (colDuration != -1) videoCursor.getLong(colDuration) else 0
                val filePath = if (colDateData != -1) videoCursor.getString(colDateData) else ""
                val displayName = if (colDisplayName != -1) videoCursor.getString(colDisplayName) else ""
                val key = getKey(date, language, forYear = timelineForYear, forMonth = timelineForMonth)
                val label = if (groupLabeler.get(key) == null) {
                    val value = if (timelineForYear) {
                        DateTimeUtil.formatYearLabel(date, language)
                    } else if (timelineForMonth) {
                        DateTimeUtil.formatMonthLabel(language, date)
                    } else {
                        DateTimeUtil.formatDayLabel(date, language)
                    }
                    groupLabeler.set(key, value)
                    value
                } else {
                    groupLabeler.get(key) as String
                }
                val labelHash = label.hashCode().toString()
                // Videos are stored with the video flag true and their duration.
                medias.add(MediaDTO(id.toString(), date, true, duration, filePath))
                map[id.toString()] = labelHash
                if (!dateTls.contains(labelHash)) { // 根据图片的时间分时间段
                    dateTls.add(labelHash)
                    mapYears.add(label)
                }
                //move to year
                if (mapYearMedias[labelHash] == null) {
                    mapYearMedias[labelHash] = ArrayList()
                }
                mapYearMedias[labelHash]?.add(id.toString())
                videoCount++
            } while (videoCursor.moveToNext())
            videoCursor.close()
        } else {
            videoCursor?.close()
        }
        // 按时间倒序显示图片
        if (medias.size > 1) {
            // Images were appended before all videos, so this stable sort interleaves the two by
            // time, and items with equal times keep images ahead of videos.
            medias.sortByDescending { it.dateModified }
        }

        // 按年(或月)分组并标记年头和月头的index
        val timelineMonth = ArrayList<TimeLinePosition>()
        // Each TimeLinePosition pairs an index into the sorted medias list with the label of the
        // run that starts there.
        val timelineYear = ArrayList<TimeLinePosition>()
        // Because the list is now sorted, every change of year or month label starts a new run,
        // and only the first index of each run is stored. Example: items dated 2024, 2024, 2023
        // give year entries at index 0 and index 2. The year label here is always formatted with
        // "en", while the month label uses the request language.
        medias.forEachIndexed { index, media ->
            //移动到timeline
            val year = DateTimeUtil.formatYearLabel(media.dateModified, "en")
            val month = DateTimeUtil.formatMonthLabel(language, media.dateModified, true)
            if (timelineYear.isEmpty() || timelineYear.last()
                    .title != year
            ) {
                timelineYear.add(TimeLinePosition(index, year))
            }
            if (timelineMonth.isEmpty() || timelineMonth.last()
                    .title != month
            ) {
                timelineMonth.add(TimeLinePosition(index, month))
            }
        }

        // isSystemAlbumById returns false when bucketId is null, so the all-buckets gallery never
        // carries this flag.
        val isAlbumHiden = isSystemAlbumById(context, id = bucketId)
        return GalleryDTO(0, "", bucketId, albumPath, null, isAlbumHiden, medias, map, mapYears, dateTls, mapYearMedias, imageCount, videoCount, timelineMonth, timelineYear, albumName)
    }

    /**
     * Lists every bucket that has images or videos, plus the recorded empty folders. They are
     * returned as children of one AlbumDTO whose count is the number of albums and whose
     * lastModified is the newest child's, or 0 when there are none.
     */
    fun getAlbumList(context: Context, albumId: String? = null, albumName: String? = null): AlbumDTO {
        //key = bucketId
        val map = LinkedHashMap<String, AlbumDTO>()
        val images: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        var imageProjection = arrayOf(
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED,
        )
        var sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc"
        var cursor = context.contentResolver.query(
            images,
            imageProjection,
            null,
            null,
            sortOrder
        )
        // When the query returns null, the safe calls turn this block into a no-op.
        // getColumnIndexOrThrow throws if a column is missing, rather than yielding -1 as the
        // other methods here handle.
        cursor.use { cur ->
            val colAlbumId =
                cur?.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val colAlbumName =
                cur?.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val colFilePath = cur?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val colDateModified = cur?.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            // A fresh cursor sits before the first row, so moveToNext visits every row, starting
            // with the first.
            while (cur?.moveToNext() == true) {
                val bucketId = cur.getString(colAlbumId!!)
                val bucketName = cur.getString(colAlbumName!!)
                val filePath = cur.getString(colFilePath!!)
                val dateModified = cur.getLong(colDateModified!!)

                // Rows without a bucket name are logged and skipped entirely, so they add to no
                // album's count.
                if (bucketName == null) {
                    AppLog.error(TAG, "bucketName is null")
                    continue
                }
                // The first row seen for a bucket creates its entry and supplies lastModified and
                // the parent directory as path. Rows come newest first, so that row is the
                // bucket's newest image. Later rows only raise count, and copy builds a fresh
                // AlbumDTO each time.
                val dto = map[bucketId]
                if (dto == null) {
                    val pathParent = File(filePath!!).parent
                    map[bucketId] = AlbumDTO(
                        bucketId,
                        bucketName,
                        pathParent,
                        1,
                        dateModified,
                        isSystemAlbum = isSystemAlbum(bucketName, pathParent)
                    )
                } else {
                    map[bucketId] = dto.copy(count = dto.count + 1)
                }
            }
        }
        val videos: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        var videoProjection = arrayOf(
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_MODIFIED,
        )
        sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc"
        cursor = context.contentResolver.query(
            videos,
            videoProjection,
            null,
            null,
            sortOrder
        )
        // The video pass fills the same map. A bucket already seen among images keeps the path,
        // date and system flag set by its images and only gains to count.
        cursor.use { cur ->
            val colAlbumId =
                cur?.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)
            val colAlbumName =
                cur?.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val colFilePath = cur?.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val colDateModified = cur?.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            while (cur?.moveToNext() == true) {
                val bucketId = cur.getString(colAlbumId!!)
                val bucketName = cur.getString(colAlbumName!!)
                val filePath = cur.getString(colFilePath!!)
                val dateModified = cur.getLong(colDateModified!!)
                if (bucketName == null) {
                    AppLog.error(TAG, "bucketName is null")
                    continue
                }
                // The video pass computes the parent directory before the lookup; it is used only
                // when the bucket is new.
                val pathParent = File(filePath!!).parent
                val dto = map[bucketId]
                if (dto == null) {
                    map[bucketId] = AlbumDTO(
                        bucketId,
                        bucketName,
                        pathParent,
                        1,
                        dateModified,
                        isSystemAlbum = isSystemAlbum(bucketName, pathParent)
                    )
                } else {
                    map[bucketId] = dto.copy(count = dto.count + 1)
                }
            }
        }

        // Reconciles the empty-album list with the buckets just found. An entry whose folder is
        // gone or is not a directory, or whose id now appears as a real bucket, is removed from
        // preferences, so this read also writes. The remaining entries are added with count 0 and
        // the folder's own mtime converted to seconds.
        val emptyAlbumMetas = loadEmptyAlbumMetaList(context)
        for (emptyMeta in emptyAlbumMetas) {
            val emptyDir = File(emptyMeta.path)
            if (!emptyDir.exists() || !emptyDir.isDirectory) {
                removeEmptyAlbumMetaById(context, emptyMeta.albumId)
                continue
            }
            if (map.containsKey(emptyMeta.albumId)) {
                removeEmptyAlbumMetaById(context, emptyMeta.albumId)
                continue
            }
            map[emptyMeta.albumId] = AlbumDTO(
                albumId = emptyMeta.albumId,
                displayName = emptyMeta.displayName,
                path = emptyMeta.path,
                count = 0,
                lastModified = emptyDir.lastModified() / 1000
            )
        }

        // sortedByDescending is stable, so the last sort applied wins. The result is Camera first,
        // then Screenshots, ScreenRecorder, WeiXin and the 文件闪传 album, then every other album
        // newest first. Sorting a Boolean descending puts true (a name match) before false, and
        // each match is exact and case-sensitive.
        val orderedList = map.map { it.value }
            .sortedByDescending { it.lastModified }
            .sortedByDescending { it.displayName == "文件闪传" }
            .sortedByDescending { it.displayName == "WeiXin" }
            .sortedByDescending { it.displayName == "ScreenRecorder" }
            .sortedByDescending { it.displayName == "Screenshots" }
            .sortedByDescending { it.displayName == "Camera" }

        // The albumId argument is echoed back, or an empty string when it is null; the two empty
        // strings fill the name and path slots of the wrapper.
        return AlbumDTO(
            albumId ?: "",
            "",
            "",
            orderedList.size,
            orderedList.maxOfOrNull { it.lastModified } ?: 0,
            children = orderedList
        )
    }

    /**
     * One folder created without media, stored as a JSON object with these three keys in the
     * EMPTY_ALBUM_PREF preferences under EMPTY_ALBUM_KEY.
     */
    data class EmptyAlbumMeta(
        val albumId: String,
        val displayName: String,
        val path: String
    )

    private const val EMPTY_ALBUM_PREF = "empty_album_pref"
    private const val EMPTY_ALBUM_KEY = "empty_album_key"

    /**
     * Holds lowercase names; isSystemAlbum compares them with the trimmed, lowercased display
     * name.
     */
    private val systemAlbumNames = arrayOf(
        "camera",
        "screenshots",
        "screenrecorder",
        "screenrecord",
        "screenrecords"
    ).toSet()

    /**
     * Turns a directory path into an album id: the path is lowercased with Locale.US, hashed with
     * String.hashCode and written in decimal, so the id can be negative. getAlbumList drops an
     * empty-album record once a MediaStore bucket with the same id appears, so ids made here are
     * compared directly with bucket ids.
     */
    private fun calcBucketIdByPath(path: String): String {
        return path.lowercase(Locale.US).hashCode().toString()
    }

    /**
     * Rejecting both separators keeps a new album name to a single path segment under its parent
     * folder.
     */
    private fun containsPathSeparator(name: String): Boolean {
        return name.contains('/') || name.contains('\\')
    }

    /**
     * A null name or path becomes an empty string, so a call with both null returns false.
     * Example: the name " Camera " trims and lowercases to "camera" and matches the set.
     */
    private fun isSystemAlbum(displayName: String?, path: String?): Boolean {
        val nameLower = displayName?.trim()?.lowercase(Locale.ROOT) ?: ""
        val pathLower = path?.replace('\\', '/')?.lowercase(Locale.ROOT) ?: ""
        if (nameLower in systemAlbumNames) {
            return true
        }
        // Backslashes were turned into slashes above, and this is a prefix test, so a subfolder
        // such as /dcim/camera/raw also counts.
        if (pathLower.startsWith("/dcim/camera") ||
            pathLower.startsWith("/pictures/screenshots") ||
            pathLower.startsWith("/dcim/screenshots") ||
            pathLower.startsWith("/movies/screenrecords") ||
            pathLower.startsWith("/pictures/screenrecords")
        ) {
            return true
        }
        return false
    }

    @JvmStatic
    fun isSystemAlbumById(context: Context, id: String?): Boolean {
        // A null or blank id returns false. Otherwise the path is resolved from MediaStore and
        // then from the empty-album list, while the name comes from MediaStore only.
        if (id.isNullOrBlank()) return false
        val albumPath = findAlbumPathByBucketId(context, id)
            ?: findEmptyAlbumPathByBucketId(context, id)
        val albumName = getAlbumNameById(context, id)
        return isSystemAlbum(albumName, albumPath)
    }

    @JvmStatic
    fun isSystemAlbumPath(path: String?): Boolean {
        return isSystemAlbum(null, path)
    }

    /**
     * Builds a RenameAlbumResponseDTO that carries only a code and a message, for early exits from
     * renameAlbum.
     */
    private fun renameAlbumError(code: Int, message: String): RenameAlbumResponseDTO {
        return RenameAlbumResponseDTO().apply {
            this.code = code
            this.message = message
        }
    }

    /**
     * A missing key reads as "[]". Text that JSONArray cannot parse yields an empty list. Items
     * that are not objects, or that have a missing or blank field, are skipped, because optString
     * returns "" for a missing key.
     */
    private fun loadEmptyAlbumMetaList(context: Context): List<EmptyAlbumMeta> {
        val sp = context.getSharedPreferences(EMPTY_ALBUM_PREF, Context.MODE_PRIVATE)
        val raw = sp.getString(EMPTY_ALBUM_KEY, "[]") ?: "[]"
        val result = ArrayList<EmptyAlbumMeta>()
        try {
            val array = JSONArray(raw)
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                val albumId = obj.optString("albumId")
                val displayName = obj.optString("displayName")
                val path = obj.optString("path")
                if (albumId.isNullOrBlank() || displayName.isNullOrBlank() || path.isNullOrBlank()) {
                    continue
                }
                result.add(EmptyAlbumMeta(albumId, displayName, path))
            }
        } catch (e: Exception) {
            // ignore malformed cache
        }
        return result
    }

    /**
     * Overwrites the whole list. SharedPreferences.apply updates the in-memory copy at once and
     * writes to disk later, so a load right after this call in the same process already sees the
     * new list.
     */
    private fun saveEmptyAlbumMetaList(context: Context, list: List<EmptyAlbumMeta>) {
        val array = JSONArray()
        list.forEach { meta ->
            val obj = JSONObject()
            obj.put("albumId", meta.albumId)
            obj.put("displayName", meta.displayName)
            obj.put("path", meta.path)
            array.put(obj)
        }
        val sp = context.getSharedPreferences(EMPTY_ALBUM_PREF, Context.MODE_PRIVATE)
        sp.edit().putString(EMPTY_ALBUM_KEY, array.toString()).apply()
    }

    /**
     * Keeps at most one entry per id and one per path: any entry that shares either value with
     * meta is dropped, then meta is appended at the end.
     */
    private fun upsertEmptyAlbumMeta(context: Context, meta: EmptyAlbumMeta) {
        val oldList = loadEmptyAlbumMetaList(context).toMutableList()
        val newList = oldList.filterNot {
            it.albumId == meta.albumId || it.path == meta.path
        }.toMutableList()
        newList.add(meta)
        saveEmptyAlbumMetaList(context, newList)
    }

    /**
     * Rewrites the stored list even when no entry matches.
     */
    private fun removeEmptyAlbumMetaById(context: Context, albumId: String) {
        val newList = loadEmptyAlbumMetaList(context).filterNot { it.albumId == albumId }
        saveEmptyAlbumMetaList(context, newList)
    }

    private fun findEmptyAlbumMetaById(context: Context, albumId: String): EmptyAlbumMeta? {
        return loadEmptyAlbumMetaList(context).firstOrNull { it.albumId == albumId }
    }

    private fun findEmptyAlbumPathByBucketId(context: Context, bucketId: String): String? {
        return findEmptyAlbumMetaById(context, bucketId)?.path
    }

    /**
     * A single media row reduced to what moves and copies need; id is the MediaStore _ID as text,
     * and isVideo selects which table's URI to update.
     */
    data class MediaRecord(
        val id: String,
        val path: String,
        val displayName: String,
        val isVideo: Boolean
    )

    /**
     * Collects every image row and then every video row of a bucket, in provider order, since no
     * sort is given. If any of the three columns is missing from a table's cursor, that table adds
     * nothing.
     */
    private fun findMediaByAlbumId(context: Context, albumId: String): List<MediaRecord> {
        val list = ArrayList<MediaRecord>()
        val selection = "bucket_id=?"
        val selectionArgs = arrayOf(albumId)
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME
            ),
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            val idCol = cursor.getColumnIndex(MediaStore.Images.Media._ID)
            val pathCol = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val nameCol = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
            if (idCol != -1 && pathCol != -1 && nameCol != -1) {
                while (cursor.moveToNext()) {
                    list.add(
                        MediaRecord(
                            id = cursor.getLong(idCol).toString(),
                            path = cursor.getString(pathCol),
                            displayName = cursor.getString(nameCol) ?: "",
                            isVideo = false
                        )
                    )
                }
            }
        }

        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME
            ),
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            val idCol = cursor.getColumnIndex(MediaStore.Video.Media._ID)
            val pathCol = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
            val nameCol = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
            if (idCol != -1 && pathCol != -1 && nameCol != -1) {
                while (cursor.moveToNext()) {
                    list.add(
                        MediaRecord(
                            id = cursor.getLong(idCol).toString(),
                            path = cursor.getString(pathCol),
                            displayName = cursor.getString(nameCol) ?: "",
                            isVideo = true
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * Looks the id up in the image table first. return@use null leaves only the use block, so a
     * missing row or column falls through to the video table below.
     */
    private fun findMediaById(context: Context, id: String): MediaRecord? {
        val imageQueryResult = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME
            ),
            "${MediaStore.Images.Media._ID}=?",
            arrayOf(id),
            null
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val idCol = cursor.getColumnIndex(MediaStore.Images.Media._ID)
            val pathCol = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            val nameCol = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
            if (idCol == -1 || pathCol == -1 || nameCol == -1) {
                return@use null
            }
            MediaRecord(
                id = cursor.getLong(idCol).toString(),
                path = cursor.getString(pathCol),
                displayName = cursor.getString(nameCol) ?: "",
                isVideo = false
            )
        }
        // A non-null result here means the id matched an image, so the video table is not queried.
        if (imageQueryResult != null) {
            return imageQueryResult
        }

        return context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME
            ),
            "${MediaStore.Video.Media._ID}=?",
            arrayOf(id),
            null
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val idCol = cursor.getColumnIndex(MediaStore.Video.Media._ID)
            val pathCol = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
            val nameCol = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
            if (idCol == -1 || pathCol == -1 || nameCol == -1) {
                return@use null
            }
            MediaRecord(
                id = cursor.getLong(idCol).toString(),
                path = cursor.getString(pathCol),
                displayName = cursor.getString(nameCol) ?: "",
                isVideo = true
            )
        }
    }

    /**
     * Appends (1), (2) and so on before the extension until the name is free in dir and differs
     * from excludeName. Example: with a.jpg and a(1).jpg present, a.jpg becomes a(2).jpg. The
     * extension starts at the last dot only when that dot is not the first character, so .nomedia
     * becomes .nomedia(1).
     */
    private fun getAvailableName(dir: File, baseName: String, excludeName: String? = null): String {
        var candidate = baseName
        var idx = 1
        val dot = baseName.lastIndexOf('.')
        val stem = if (dot > 0) baseName.substring(0, dot) else baseName
        val ext = if (dot > 0) baseName.substring(dot) else ""
        // excludeName is compared exactly, while exists() asks the file system, so either
        // condition alone is enough to try the next number.
        while ((excludeName != null && candidate == excludeName) || File(dir, candidate).exists()) {
            candidate = "$stem($idx)$ext"
            idx++
        }
        return candidate
    }

    /**
     * Moves or renames one media row in place by rewriting RELATIVE_PATH and DISPLAY_NAME, leaving
     * the file move to MediaStore. It returns true only when the update reports at least one
     * changed row. Any exception is logged and gives false, which callers treat as a cue to copy
     * and delete instead.
     */
    private fun updateMediaRelativePath(
        context: Context,
        record: MediaRecord,
        targetDir: File,
        oldLastModifiedMillis: Long,
        newName: String
    ): Boolean {
        return try {
            val values = ContentValues().apply {
                // path relative to the primary external storage root
                val relativePath = targetDir.absolutePath.substringAfter("/storage/emulated/0/", "")
                if (relativePath.isBlank()) {
                    return false
                }
                put(MediaStore.MediaColumns.RELATIVE_PATH, "$relativePath/")
                put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
                // Writes the source file's mtime converted from milliseconds to seconds, so the
                // item keeps its place in date-sorted lists.
                put(MediaStore.MediaColumns.DATE_MODIFIED, oldLastModifiedMillis / 1000)
            }
            // The row id is parsed back to a long and appended to the content URI of the table the
            // record came from.
            val uri = if (record.isVideo) {
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, record.id.toLong())
            } else {
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, record.id.toLong())
            }
            context.contentResolver.update(uri, values, null, null) > 0
        } catch (e: Exception) {
            AppLog.error(TAG, "updateMediaRelativePath failed: ${e.message}")
            false
        }
    }

    /**
     * Creates a folder under the public Pictures directory and records it as an empty album, since
     * MediaStore has no rows for it yet. Returns code -15 with INVALID_PARAM for a blank name or
     * one with separators, and -1 with COMMON_ERROR when Pictures or the folder cannot be made.
     * Otherwise it returns 0 with the new id, name, path and mtime in seconds.
     */
    fun createAlbum(context: Context, displayName: String, language: String?): AlbumDTO {
        val cleanedName = displayName.trim()
        val result = AlbumDTO()
        if (cleanedName.isEmpty() || containsPathSeparator(cleanedName)) {
            result.code = -15
            result.message = ErrorCode.INVALID_PARAM.getLocalizedMessage(language)
            return result
        }

        val pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!pictureDir.exists()) {
            pictureDir.mkdirs()
        }
        if (!pictureDir.exists() || !pictureDir.isDirectory) {
            result.code = -1
            result.message = ErrorCode.COMMON_ERROR.getLocalizedMessage(language)
            return result
        }

        // A taken name gets a numbered suffix instead of failing: Trip becomes Trip(1) when
        // Pictures/Trip exists, so the returned displayName can differ from the request.
        val targetName = getAvailableName(pictureDir, cleanedName)
        val targetDir = File(pictureDir, targetName)
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            result.code = -1
            result.message = ErrorCode.COMMON_ERROR.getLocalizedMessage(language)
            return result
        }

        // The id is derived from the absolute path with calcBucketIdByPath, so it can later be
        // matched against the bucket id of the same folder.
        val albumId = calcBucketIdByPath(targetDir.absolutePath)
        upsertEmptyAlbumMeta(
            context,
            EmptyAlbumMeta(
                albumId = albumId,
                displayName = targetName,
                path = targetDir.absolutePath
            )
        )

        result.albumId = albumId
        result.displayName = targetName
        result.path = targetDir.absolutePath
        result.count = 0
        result.lastModified = targetDir.lastModified() / 1000
        result.isFolder = false
        result.code = 0
        result.message = ErrorCode.SUCCESS.getLocalizedMessage(language)
        return result
    }

    /**
     * Renames an album folder on disk and updates what is keyed by its old id or path: custom
     * locations, the empty-album record and, by rescanning, MediaStore. Codes: -15 bad input, -10
     * system album, -13 folder not found, -1 no parent folder, -16 name in use, -14 rename failed,
     * 0 success.
     */
    fun renameAlbum(
        context: Context,
        albumId: String,
        newName: String,
        language: String?
    ): RenameAlbumResponseDTO {
        val cleanedName = newName.trim()
        if (albumId.isBlank() || cleanedName.isEmpty() || containsPathSeparator(cleanedName)) {
            return renameAlbumError(-15, ErrorCode.INVALID_PARAM.getLocalizedMessage(language))
        }

        if (isSystemAlbumById(context, albumId)) {
            return renameAlbumError(-10, ErrorCode.READ_ONLY.getLocalizedMessage(language))
        }

        // The path is resolved from MediaStore first, so an album with media uses its newest
        // file's folder; the empty-album record covers folders without media.
        val oldPath = findAlbumPathByBucketId(context, albumId)
            ?: findEmptyAlbumPathByBucketId(context, albumId)
        if (oldPath.isNullOrBlank()) {
            return renameAlbumError(
                -13,
                ErrorCode.FILE_NOT_EXIST.getLocalizedMessage(language)
            )
        }
        val oldDir = File(oldPath)
        if (!oldDir.exists() || !oldDir.isDirectory) {
            return renameAlbumError(
                -13,
                ErrorCode.FILE_NOT_EXIST.getLocalizedMessage(language)
            )
        }

        // A change of case only, such as trip to Trip, is answered as success with the current
        // name, path and id, and nothing on disk changes.
        if (oldDir.name.equals(cleanedName, ignoreCase = true)) {
            val same = RenameAlbumResponseDTO(
                albumId = albumId,
                path = oldDir.absolutePath,
                displayName = oldDir.name
            ).apply {
                code = 0
                message = ErrorCode.SUCCESS.getLocalizedMessage(language)
            }
            return same
        }

        val parentDir = oldDir.parentFile
        if (parentDir == null) {
            return renameAlbumError(-1, ErrorCode.COMMON_ERROR.getLocalizedMessage(language))
        }

        // Passing the old name as excludeName keeps the chosen name from ever equalling it. A
        // clash with another folder adds a numbered suffix, so the final name can differ from
        // cleanedName and is returned as displayName.
        val safeName = getAvailableName(parentDir, cleanedName, oldDir.name)
        val targetDir = File(parentDir, safeName)
        if (targetDir.exists() && targetDir.absolutePath != oldDir.absolutePath) {
            return renameAlbumError(
                -16,
                ErrorCode.FILE_NAME_IS_USED.getLocalizedMessage(language)
            )
        }

        // File.renameTo signals failure by returning false, which maps to -14; the old folder then
        // stays where it was.
        val renamedSuccess = oldDir.renameTo(targetDir)
        if (!renamedSuccess) {
            return renameAlbumError(
                -14,
                ErrorCode.FILE_RENAME_FAILED.getLocalizedMessage(language)
            )
        }

        // The folder's id changes with its path, so from here on callers must use the returned
        // albumId, not the one they passed in.
        val newAlbumId = calcBucketIdByPath(targetDir.absolutePath)
        syncCustomLocationAfterAlbumRename(
            context = context,
            oldAlbumId = albumId,
            oldPath = oldDir.absolutePath,
            newAlbumId = newAlbumId,
            newPath = targetDir.absolutePath,
            newDisplayName = safeName
        )
        // An album that had no media moves its record to the new id, path and name, so it stays
        // listed by getAlbumList.
        val emptyMeta = findEmptyAlbumMetaById(context, albumId)
        if (emptyMeta != null) {
            removeEmptyAlbumMetaById(context, albumId)
            upsertEmptyAlbumMeta(
                context,
                emptyMeta.copy(
                    albumId = newAlbumId,
                    path = targetDir.absolutePath,
                    displayName = safeName
                )
            )
        }

        // Scanning both paths lets MediaStore drop rows under the old folder and index the renamed
        // one.
        FileUtils.scanMedia(context, arrayOf(targetDir.absolutePath, oldDir.absolutePath))

        val success = RenameAlbumResponseDTO(
            albumId = newAlbumId,
            path = targetDir.absolutePath,
            displayName = safeName
        ).apply {
            code = 0
            message = ErrorCode.SUCCESS.getLocalizedMessage(language)
        }
        return success
    }

    /**
     * Moves whole albums into targetPath, each into a subfolder named after the album. Ids are
     * trimmed, blanks dropped and duplicates removed first. Any failure returns at once: albums
     * and files handled before it stay moved, and the final rescan is skipped.
     */
    fun moveAlbums(
        context: Context,
        albums: List<String>,
        targetPath: String,
        language: String?
    ): BaseDTO {
        val albumIds = albums.map { it.trim() }
            .mapNotNull { if (it.isNotEmpty()) it else null }
            .distinct()
        // Trailing slashes and backslashes are trimmed, so a target with or without a closing
        // slash names the same folder.
        val normalizedTarget = targetPath.trim().trimEnd('/', '\\')
        if (albumIds.isEmpty() || normalizedTarget.isEmpty()) {
            return BaseDTO(-15, ErrorCode.INVALID_PARAM.getLocalizedMessage(language))
        }

        val targetDir = File(normalizedTarget)
        // The read-only check uses the canonical path and runs before any folder is created.
        if (isPathReadOnly(context, targetDir.canonicalPath)) {
            return BaseDTO(-10, ErrorCode.READ_ONLY.getLocalizedMessage(language))
        }
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            return BaseDTO(-1, ErrorCode.COMMON_ERROR.getLocalizedMessage(language))
        }
        if (!targetDir.exists() || !targetDir.isDirectory) {
            return BaseDTO(-13, ErrorCode.FILE_NOT_EXIST.getLocalizedMessage(language))
        }

        val changedPaths = linkedSetOf<String>()
        for (albumId in albumIds) {
            // These checks run per album inside the loop, so a system or read-only album later in
            // the list stops the call after earlier albums have been moved.
            if (isSystemAlbumById(context, albumId)) {
                return BaseDTO(-10, ErrorCode.READ_ONLY.getLocalizedMessage(language))
            }

            val sourcePath = findAlbumPathByBucketId(context, albumId)
                ?: findEmptyAlbumPathByBucketId(context, albumId)
            if (!sourcePath.isNullOrBlank() && isPathReadOnly(context, sourcePath)) {
                return BaseDTO(-10, ErrorCode.READ_ONLY.getLocalizedMessage(language))
            }
            // The subfolder name comes from MediaStore, then from the empty-album record, then
            // from the source folder's own name.
            val sourceAlbumName = getAlbumNameById(context, albumId)
                ?: findEmptyAlbumMetaById(context, albumId)?.displayName
                ?: sourcePath?.let { File(it).name }
            if (sourceAlbumName.isNullOrBlank()) {
                return BaseDTO(
                    -13,
                    ErrorCode.FILE_NOT_EXIST.getLocalizedMessage(language)
                )
            }

            // An existing folder with the album's name is reused, so albums with the same name
            // merge into one folder; clashing files get numbered names.
            val albumTargetDir = File(targetDir, sourceAlbumName.trim())
            if (!albumTargetDir.exists() && !albumTargetDir.mkdirs()) {
                return BaseDTO(-1, ErrorCode.COMMON_ERROR.getLocalizedMessage(language))
            }
            if (!albumTargetDir.exists() || !albumTargetDir.isDirectory) {
                return BaseDTO(-1, ErrorCode.COMMON_ERROR.getLocalizedMessage(language))
            }

            val records = findMediaByAlbumId(context, albumId)
            if (records.isEmpty()) {
                // Empty album path may be absent in MediaStore, try to move local metadata.
                val emptyMeta = findEmptyAlbumMetaById(context, albumId)
                // The record is pointed at the subfolder created above, under an id computed from
                // that path, so the empty album stays listed at its new place.
                if (emptyMeta != null) {
                    removeEmptyAlbumMetaById(context, albumId)
                    val newAlbumId = calcBucketIdByPath(albumTargetDir.absolutePath)
                    upsertEmptyAlbumMeta(
                        context,
                        emptyMeta.copy(albumId = newAlbumId, path = albumTargetDir.absolutePath, displayName = albumTargetDir.name)
                    )
                }
                continue
            }

            // Files are handled one at a time; a missing source file stops the whole call with
            // -13.
            for (record in records) {
                val srcFile = File(record.path)
                if (!srcFile.exists()) {
                    return BaseDTO(-13, ErrorCode.FILE_NOT_EXIST.getLocalizedMessage(language))
                }

                // Skip no-op move.
                if (srcFile.parentFile?.absolutePath == albumTargetDir.absolutePath) {
                    continue
                }

                // A free name is chosen in the target folder, so an existing file is never
                // overwritten.
                val safeName = getAvailableName(albumTargetDir, srcFile.name)
                val oldPath = srcFile.absolutePath
                val newPath = File(albumTargetDir, safeName).absolutePath

                try {
                    // On Android 10 and above the MediaStore update is tried first. When it
                    // succeeds, no paths are queued, since MediaStore already knows the new
                    // location. Otherwise the file is copied without overwriting, stamped with the
                    // source mtime and deleted at the source, and both paths are queued for a
                    // rescan.
                    val sdkQOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    if (!sdkQOrAbove || !updateMediaRelativePath(context, record, albumTargetDir, srcFile.lastModified(), safeName)) {
                        val newFile = File(albumTargetDir, safeName)
                        // With overwrite set to false, copyTo throws if the target exists; the
                        // catch below turns that into -1.
                        srcFile.copyTo(newFile, overwrite = false, bufferSize = 8 * 1024)
                        newFile.setLastModified(srcFile.lastModified())
                        srcFile.delete()
                        changedPaths.add(oldPath)
                        changedPaths.add(newPath)
                    }
                } catch (e: Exception) {
                    AppLog.error(TAG, "moveAlbums error: ${e.message}")
                    return BaseDTO(-1, ErrorCode.COMMON_ERROR.getLocalizedMessage(language))
                }
            }

            // Once all of an album's files are handled, any empty-album record for it is dropped.
            removeEmptyAlbumMetaById(context, albumId)
        }

        // One scan covers every copied file's old and new path, in insertion order, without
        // duplicates.
        if (changedPaths.isNotEmpty()) {
            FileUtils.scanMedia(context, changedPaths.toTypedArray())
        }

        return BaseDTO(0, ErrorCode.SUCCESS.getLocalizedMessage(language))
    }

    /**
     * Deletes album folders from disk. Both lists are joined, blanks and duplicates removed, and
     * every entry is treated as a bucket id, so an entry that names no bucket and no recorded
     * empty folder is skipped silently. Empty input returns success without doing anything.
     */
    fun deleteCollections(
        context: Context,
        albums: List<String>,
        medias: List<String>,
        language: String?
    ): BaseDTO {
        // isNullOrBlank also drops whitespace-only entries before distinct removes repeats.
        val ids = (albums + medias)
            .mapNotNull { if (it.isNullOrBlank()) null else it }
            .distinct()
        if (ids.isEmpty()) {
            return BaseDTO(0, ErrorCode.SUCCESS.getLocalizedMessage(language))
        }

        val changedPaths = linkedSetOf<String>()

        for (albumId in ids) {
            // A system album anywhere in the list returns -10, but folders deleted in earlier
            // iterations stay deleted and are not rescanned.
            if (isSystemAlbumById(context, albumId)) {
                return BaseDTO(-10, ErrorCode.READ_ONLY.getLocalizedMessage(language))
            }

            // The folder is the parent of the bucket's newest file, or the recorded empty-album
            // path.
            val sourcePath = findAlbumPathByBucketId(context, albumId)
                ?: findEmptyAlbumPathByBucketId(context, albumId)
            if (sourcePath.isNullOrBlank()) {
                continue
            }
            if (isPathReadOnly(context, sourcePath)) {
                return BaseDTO(-10, ErrorCode.READ_ONLY.getLocalizedMessage(language))
            }

            val sourceDir = File(sourcePath)
            // A missing folder is not an error: only its record is cleared, and the loop moves on.
            if (!sourceDir.exists()) {
                // Source album folder is already gone, just clean local empty-album mapping.
                removeEmptyAlbumMetaById(context, albumId)
                continue
            }
            if (!sourceDir.isDirectory) {
                return BaseDTO(-13, ErrorCode.FILE_NOT_EXIST.getLocalizedMessage(language))
            }

            // deleteRecursively removes the folder and every file in it, including files
            // MediaStore does not list. The exists check afterwards turns a partial delete into
            // -1.
            sourceDir.deleteRecursively()
            if (sourceDir.exists()) {
                return BaseDTO(-1, ErrorCode.COMMON_ERROR.getLocalizedMessage(language))
            }

            removeEmptyAlbumMetaById(context, albumId)
            // The deleted folder's path is rescanned so MediaStore drops its rows.
            changedPaths.add(sourcePath)
        }

        if (changedPaths.isNotEmpty()) {
            FileUtils.scanMedia(context, changedPaths.toTypedArray())
        }

        return BaseDTO(0, ErrorCode.SUCCESS.getLocalizedMessage(language))
    }

    /**
     * Rewrites the saved custom locations after a rename so entries that pointed at the old album
     * follow it to its new name, path and id.
     */
    private fun syncCustomLocationAfterAlbumRename(
        context: Context,
        oldAlbumId: String,
        oldPath: String,
        newAlbumId: String,
        newPath: String,
        newDisplayName: String
    ) {
        val old = CustomLocationManager.INSTANCE.getCustomLocation(context)
        val newList = ArrayList<CustomLocation>(old.size)
        var changed = false
        // An entry matches by old id or old path, but only when it is flagged as an album. Matches
        // are copied with the new values, other entries are kept unchanged, and the list order is
        // preserved.
        old.forEach { item ->
            if (item.isAlbum && (item.albumId == oldAlbumId || item.path == oldPath)) {
                changed = true
                newList.add(
                    item.copy(
                        name = newDisplayName,
                        path = newPath,
                        albumId = newAlbumId
                    )
                )
            } else {
                newList.add(item)
            }
        }
        // The list is written back only when at least one entry changed.
        if (changed) {
            CustomLocationManager.INSTANCE.setCustomLocation(context, newList)
        }
    }


    /**
     * Returns the thumbnail of the newest image in the bucket. A return inside use leaves the
     * whole function, and use still closes the cursor. An id of -1 stands for no row.
     */
    fun getAlbumCoverFromImage(context: Context, albumId: String): Bitmap? {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_MODIFIED)

        return context.contentResolver.query(
            uri,
            projection,
            MediaStore.Images.Media.BUCKET_ID + "=?", arrayOf(albumId),
            MediaStore.Images.Media.DATE_MODIFIED + " desc")
            ?.use { cursor ->
                val colId = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                if (colId == -1) {
                    return null
                }
                // A fresh cursor sits before the first row, so one moveToNext reaches the newest
                // image.
                val imageId = if (cursor.moveToNext()) {
                    cursor.getInt(colId)
                } else {
                    -1
                }
                if (imageId == -1) {
                    return null
                }
                getImageThumbnail(context, imageId)
            }
    }

    /**
     * Same steps as getAlbumCoverFromImage, using the video table and its thumbnails.
     */
    fun getAlbumCoverFromVideo(context: Context, albumId: String): Bitmap? {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media._ID, MediaStore.Video.Media.DATE_MODIFIED)

        return context.contentResolver.query(
            uri,
            projection,
            MediaStore.Video.Media.BUCKET_ID + "=?", arrayOf(albumId),
            MediaStore.Video.Media.DATE_MODIFIED + " desc")
            ?.use { cursor ->
                val colId = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                if (colId == -1) {
                    return null
                }
                val videoId = if (cursor.moveToNext()) {
                    cursor.getInt(colId)
                } else {
                    -1
                }
                if (videoId == -1) {
                    return null
                }
                getVideoThumbnail(context, videoId)
            }
    }

    /**
     * MINI_KIND asks MediaStore for its smaller thumbnail size; the options argument is null.
     */
    fun getImageThumbnail(context: Context, imageId: Int): Bitmap? {
        return MediaStore.Images.Thumbnails.getThumbnail(
            context.contentResolver,
            imageId.toLong(),
            MediaStore.Images.Thumbnails.MINI_KIND, null)
    }

    /**
     * Fetches a MINI_KIND video thumbnail by row id through MediaStore.Video.Thumbnails.
     */
    fun getVideoThumbnail(context: Context, videoId: Int): Bitmap? {
        return MediaStore.Video.Thumbnails.getThumbnail(
            context.contentResolver,
            videoId.toLong(),
            MediaStore.Video.Thumbnails.MINI_KIND, null)
    }

    /**
     * Counts the bucket's rows in both tables: the image count is assigned, then the video count
     * added. A null cursor adds nothing, so an unknown bucket gives 0.
     */
    fun getMediaCount(context: Context, bucketId: String): Int {
        var count = 0
        val resolver = context.contentResolver

        // 查询图片数量
        resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.BUCKET_ID + " = ?",
            arrayOf(bucketId),
            null
        )?.use { cursor ->
            count = cursor.count
        }
        // 查询视频数量
        resolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media._ID),
            MediaStore.Video.Media.BUCKET_ID + " = ?",
            arrayOf(bucketId),
            null
        )?.use { cursor ->
            count += cursor.count
        }
        return count
    }

    /**
     * Moves media items, or copies them when isCopy is set, by MediaStore id into an existing
     * album folder. Codes: -15 bad input, -13 target folder or any item missing, -1 on an I/O
     * error, 0 success.
     */
    fun addAssetsToAlbum(
        context: Context,
        targetAlbumId: String,
        assetIds: List<String>,
        isCopy: Boolean,
        language: String?
    ): BaseDTO {
        if (targetAlbumId.isNullOrBlank() || assetIds.isNullOrEmpty()) {
            return BaseDTO(-15, ErrorCode.INVALID_PARAM.getLocalizedMessage(language))
        }

        // 查询目标专辑路径
        val targetPath = findAlbumPathByBucketId(context, targetAlbumId) ?: findEmptyAlbumPathByBucketId(context, targetAlbumId)
        // The target folder is resolved like other albums: from its newest file in MediaStore,
        // then from the empty-album record.
        if (targetPath.isNullOrBlank()) {
            return BaseDTO(-13, ErrorCode.FILE_NOT_EXIST.getLocalizedMessage(language))
        }
        val targetDir = File(targetPath)
        if (!targetDir.exists() || !targetDir.isDirectory) {
            return BaseDTO(-13, ErrorCode.FILE_NOT_EXIST.getLocalizedMessage(language))
        }

        // 获取所有待处理的源文件路径（去重）
        val changedPaths = linkedSetOf<String>()
        // Duplicate ids are processed once; an id found in neither table stops the call with -13,
        // leaving earlier items already moved.
        for (assetId in assetIds.distinct()) {
            val record = findMediaById(context, assetId)
            if (record == null) {
                return BaseDTO(-13, ErrorCode.FILE_NOT_EXIST.getLocalizedMessage(language))
            }
            val srcFile = File(record.path)
            if (!srcFile.exists()) {
                return BaseDTO(-13, ErrorCode.FILE_NOT_EXIST.getLocalizedMessage(language))
            }
            // A move into the folder the file already lives in is skipped. A copy there continues
            // and makes a numbered duplicate, such as a(1).jpg next to a.jpg.
            if (!isCopy && srcFile.parentFile?.absolutePath == targetDir.absolutePath) {
                continue
            }
            val safeName = getAvailableName(targetDir, srcFile.name)
            val oldPath = srcFile.absolutePath
            val newPath = File(targetDir, safeName).absolutePath
            try {
                // Copies, devices below Android 10 and same-folder cases always use the stream
                // path. Otherwise a MediaStore update is tried, and the stream path runs only when
                // it fails. After a copy, both the new and the source path are queued for
                // rescanning.
                val sdkQOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                // Android 10+移动用MediaStore
                if (!sdkQOrAbove || isCopy || srcFile.parentFile?.absolutePath == targetDir.absolutePath ||
                    !updateMediaRelativePath(context, record, targetDir, srcFile.lastModified(), safeName)) {
                    // fallback: 文件流复制+删除
                    val newFile = File(targetDir, safeName)
                    // With overwrite set to false, copyTo throws if the name is taken; that
                    // becomes -1 through the catch below.
                    srcFile.copyTo(newFile, overwrite = false, bufferSize = 8 * 1024)
                    newFile.setLastModified(srcFile.lastModified())
                    if (!isCopy) {
                        srcFile.delete()
                    }
                    changedPaths.add(newPath)
                    changedPaths.add(oldPath)
                }
            } catch (e: Exception) {
                AppLog.error(TAG, "addAssetsToAlbum error: ${e.message}")
                return BaseDTO(-1, ErrorCode.COMMON_ERROR.getLocalizedMessage(language))
            }
        }
        if (changedPaths.isNotEmpty()) {
            FileUtils.scanMedia(context, changedPaths.toTypedArray())
        }

        // the target album now holds media, drop its empty-album record
        removeEmptyAlbumMetaById(context, targetAlbumId)

        return BaseDTO(0, ErrorCode.SUCCESS.getLocalizedMessage(language))
    }
}
