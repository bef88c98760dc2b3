/*
 * Serves gallery requests in one of two modes fixed at construction, with data holding each mode's
 * state. In mode 0 a download takes two requests. The first, with method code 3, posts a JSON
 * albumIds array, stored under a random UUID that goes back in a DownloadImageInfoDTO. A later
 * request passing that id is checked against the category access setting; then each album's images
 * and videos are read from MediaStore and an archive is streamed back. Mode 1 encodes a gallery
 * listing from AlbumRepo with the Json instance, after similar access checks and a VIP check on
 * grouping.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import app.eleven.com.fastfiletransfer.models.BaseDTO
import app.eleven.com.fastfiletransfer.models.DownloadImageInfoDTO
import app.eleven.com.fastfiletransfer.models.GalleryDTO
import app.eleven.com.fastfiletransfer.preference.AccessOption
import app.eleven.com.fastfiletransfer.preference.CategoryAccessSetting
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt.isAlbumAccessible
import app.eleven.com.fastfiletransfer.repo.AlbumRepo
import app.eleven.com.fastfiletransfer.repo.UserRepo
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID
import kotlinx.serialization.json.Json

class GalleryRouteHandler(
    val context: Context,
    val mode: Int
) : RequestHandler() {

    val tag: String

    // Mode 0 keeps the album ids selected for download, keyed by request id; mode 1 keeps the JSON codec.
    val data: Any

    init {
        when (mode) {
            1 -> {
                tag = "GalleryRouteHandler"
                val defaults = Json.Default
                // A Json instance copied from Json.Default with nothing changed in the builder
                // block; it is used to encode GalleryDTO.
                data = Json(defaults) {}
            }
            else -> {
                tag = GalleryRouteHandler::class.java.simpleName
                data = LinkedHashMap<String, List<String>>()
            }
        }
    }

    override fun handle(request: HttpSession): HttpResponse {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val selections = data as LinkedHashMap<String, List<String>>
                val response: HttpResponse
                // Method code 3 registers a selection; any other method is treated as a download
                // by id.
                if (request.method == 3) {
                    // Registers the posted album ids and answers with the id to download them by
                    val id = UUID.randomUUID().toString()
                    val body = RequestHandler.readBody(request)
                    // JSONObject throws on a body that is not a JSON object. A missing or
                    // non-array albumIds stores nothing, yet the id is still returned, so a later
                    // download with that id gets not found.
                    val albumIds: JSONArray? = JSONObject(body).optJSONArray("albumIds")
                    if (albumIds != null) {
                        val list = ArrayList<String>()
                        val length = albumIds.length()
                        for (i in 0 until length) {
                            list.add(albumIds.optString(i))
                        }
                        selections[id] = list
                    }
                    val dto = DownloadImageInfoDTO()
                    dto.id = id
                    response = ResponseFactory.create(2, ResponseFactory.mimeTypes()["json"], gson.toJson(dto))
                } else {
                    // A missing id param gets not found, and so does an id that was never
                    // registered.
                    val id = request.params["id"]
                    if (id == null) {
                        response = RequestHandler.notFoundResponse()
                    } else {
                        val albumIds = selections[id]
                        val categoryAccessSetting: CategoryAccessSetting =
                            AccessSettingManager.getCurrentAccessSettingFlow().value!!.categoryAccessSetting
                        if (albumIds == null) {
                            response = RequestHandler.notFoundResponse()
                        } else if (categoryAccessSetting.accessOption != AccessOption.FULLY_ACCESSIBLE
                            && UserRepo.isVip(context)
                            && categoryAccessSetting.albumAccessible
                            && albumIds.any { !isAlbumAccessible(context, it) }) {
                            // A missing lang header falls back to zh-CN for the localized message.
                            var lang = request.headers["lang"]
                            if (lang == null) {
                                lang = "zh-CN"
                            }
                            val dto = BaseDTO()
                            dto.code = -9
                            dto.message = ErrorCode.NO_ACCESS_PERMISSION.getLocalizedMessage(lang)
                            response = jsonResponse(dto)
                        } else {
                            // Names already given to albums in this download, so two buckets
                            // sharing a display name get distinct names through uniqueName.
                            val names = LinkedHashSet<String>()
                            val albums = ArrayList<AlbumFiles>()
                            for (albumId in albumIds) {
                                val selection = arrayOf(albumId)
                                // Stays empty until a row with a non-null bucket name arrives.
                                // Image rows name the album first, and video rows name it only
                                // when no image row did.
                                var albumName = ""
                                val paths = ArrayList<String>()
                                val imageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                val imageProjection = arrayOf("bucket_id", "bucket_display_name", "_data", "date_modified")
                                val imageCursor = context.contentResolver
                                    .query(imageUri, imageProjection, "bucket_id=?", selection, "date_modified desc")
                                imageCursor?.use { cursor ->
                                    cursor.getColumnIndexOrThrow("bucket_id")
                                    val nameIndex = cursor.getColumnIndexOrThrow("bucket_display_name")
                                    val pathIndex = cursor.getColumnIndexOrThrow("_data")
                                    while (cursor.moveToNext()) {
                                        val bucketName = cursor.getString(nameIndex)
                                        val path = cursor.getString(pathIndex)
                                        // A row with no bucket name is logged and skipped, along
                                        // with its path.
                                        if (bucketName == null) {
                                            Log.e(tag, "bucketName is null")
                                            continue
                                        }
                                        albumName = if (TextUtils.isEmpty(albumName)) uniqueName(bucketName, names) else albumName
                                        paths.add(path)
                                    }
                                }
                                val videoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                val videoProjection = arrayOf("bucket_id", "bucket_display_name", "_data", "date_modified")
                                val videoCursor = context.contentResolver
                                    .query(videoUri, videoProjection, "bucket_id=?", selection, "date_modified desc")
                                videoCursor?.use { cursor ->
                                    val nameIndex = cursor.getColumnIndexOrThrow("bucket_display_name")
                                    val pathIndex = cursor.getColumnIndexOrThrow("_data")
                                    while (cursor.moveToNext()) {
                                        val bucketName = cursor.getString(nameIndex)
                                        val path = cursor.getString(pathIndex)
                                        if (bucketName == null) {
                                            Log.e(tag, "bucketName is null")
                                            continue
                                        }
                                        if (TextUtils.isEmpty(albumName)) {
                                            albumName = uniqueName(bucketName, names)
                                        }
                                        paths.add(path)
                                    }
                                }
                                // An album with no usable rows still gets an entry, with an empty
                                // name and no paths.
                                val album = AlbumFiles(albumName, paths)
                                names.add(albumName)
                                albums.add(album)
                            }
                            // The files are written into the stream on a background task while it is sent
                            val stream = ZipStream()
                            TaskExecutor.instance.execute(StreamTask(stream, 10, albums))
                            response = ResponseFactory.newResponse("application/octet-stream", stream)
                            response.addHeader("Content-Disposition", "attachment;filename=" + FileNameUtil.archiveName())
                        }
                    }
                }
                return response
            }
            else -> {
                val noAccess = ErrorCode.NO_ACCESS_PERMISSION
                var lang = request.headers["lang"]
                if (lang == null) {
                    lang = "zh-CN"
                }
                AppLog.log(tag, "lang = " + lang)
                val groupBy = request.params["groupBy"]
                val albumId = request.params["albumId"]
                val filter = request.params["filter"]
                // Any other or missing groupBy leaves both grouping flags false, and the same
                // holds for filter with photo and video.
                val byYear = groupBy == "year"
                val byMonth = groupBy == "month"
                val photo = filter == "photo"
                val video = filter == "video"
                val categoryAccessSetting: CategoryAccessSetting =
                    AccessSettingManager.getCurrentAccessSettingFlow().value!!.categoryAccessSetting
                // The access checks apply only when the option is not FULLY_ACCESSIBLE and the
                // user is VIP. In that case a request for a blocked album, with the album
                // restriction on, gets code -9. So does a request with no albumId while the whole
                // gallery is blocked.
                if (categoryAccessSetting.accessOption != AccessOption.FULLY_ACCESSIBLE && UserRepo.isVip(context)) {
                    if (categoryAccessSetting.albumAccessible && albumId != null
                        && !isAlbumAccessible(context, albumId)) {
                        val dto = BaseDTO()
                        dto.code = -9
                        dto.message = noAccess.getLocalizedMessage(lang)
                        return jsonResponse(dto)
                    }
                    if (albumId == null && !categoryAccessSetting.galleryAccessible) {
                        val dto = BaseDTO()
                        dto.code = -9
                        dto.message = noAccess.getLocalizedMessage(lang)
                        return jsonResponse(dto)
                    }
                }
                val response: HttpResponse
                // Grouping by year or month is only served to premium users
                if (!byYear && !byMonth || UserRepo.isVip(context)) {
                    System.currentTimeMillis()
                    val dto = AlbumRepo.getGallery(context, albumId, photo, video, byYear, byMonth, lang)
                    System.currentTimeMillis()
                    System.currentTimeMillis()
                    // encodeToString uses GalleryDTO's serializer; data holds the Json instance
                    // only in mode 1.
                    val json = (data as Json).encodeToString(GalleryDTO.serializer(), dto)
                    System.currentTimeMillis()
                    response = ResponseFactory.create(2, "application/json", json)
                } else {
                    val dto = BaseDTO()
                    DtoUtil.setError(dto, -7, ErrorCode.GROUP_FEATURE_NEED_PRE_VERSION, lang)
                    response = jsonResponse(dto)
                }
                return response
            }
        }
    }

    companion object {
        @JvmStatic
        fun uniqueName(name: String, saved: LinkedHashSet<String>): String {
            var n = name
            var i = 1
            while (saved.contains(n)) {
                n = "$name($i)"
                i++
            }
            return n
        }
    }
}
