/*
 * Answers HTTP requests with the device's video library read from MediaStore, keeping only rows
 * whose bucket id passes AccessSettingKt.isAlbumAccessible. The mode fixed at construction picks
 * the response in handle. The thumbnail branch takes an id directly, decodes a content URI, or
 * maps a file path to a MediaStore id before handing off to createThumbnail. Images go out as
 * quality-100 JPEG bytes with a long-lived public cache header, and the list branches return JSON
 * built from FileDTO or VideoDTO trees.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.eleven.com.fastfiletransfer.models.FileDTO;
import app.eleven.com.fastfiletransfer.models.VideoDTO;
import app.eleven.com.fastfiletransfer.models.VideosDTO;
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class MediaLibraryHandler extends RequestHandler
{
    /**
     * Fixed at construction; selects which response handle builds.
     */
    public final int mode;
    /**
     * Used for content resolver queries, album access checks and thumbnail decoding.
     */
    public final Context context;

    public MediaLibraryHandler(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final HttpResponse handle(final HttpSession httpSession) {
        // mode 0: videos grouped by folder as JSON, mode 1: flat video list, otherwise: a video thumbnail
        switch (mode) {
            default: {
                // Thumbnail requests are read from the id, path, cropCenter and dateModified
                // parameters.
                final String parameter = (String) httpSession.params.get("id");
                final String parameter2 = (String) httpSession.params.get("path");
                final String parameter3 = (String) httpSession.params.get("cropCenter");
                // Cropping defaults to on; when cropCenter is given, only a case-insensitive true
                // keeps it on, so any other text, such as yes, turns it off.
                boolean cropCentre = true;
                if (parameter3 != null) {
                    cropCentre = Boolean.parseBoolean(parameter3);
                }
                final String parameter4 = (String) httpSession.params.get("dateModified");
                // An id takes precedence over a path; with neither, the request gets an empty
                // response.
                if (parameter != null) {
                    return this.createThumbnail(parameter, cropCentre);
                }
                if (parameter2 != null) {
                    if (kotlin.text.StringsKt.startsWith(parameter2, "content://", false)) {
                        final Uri parse = Uri.parse(parameter2);
                        Long time;
                        // dateModified is passed on as a Long, or as null when it is missing or
                        // not a whole number.
                        if (parameter4 != null) {
                            time = kotlin.text.StringsKt.toLongOrNull(parameter4);
                        } else {
                            time = null;
                        }
                        final Bitmap loadThumbnail = MediaUtils.decodeVideoThumbnail(this.context, parse, ThumbnailSize.SMALL, time);
                        if (loadThumbnail != null) {
                            final ByteArrayOutputStream out = new ByteArrayOutputStream();
                            // Encodes at JPEG quality 100, and the response length is the byte
                            // count of that encoding.
                            loadThumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            final byte[] byteArray = out.toByteArray();
                            final HttpResponse httpResponse = new HttpResponse(2, "image/jpeg", new ByteArrayInputStream(byteArray), byteArray.length);
                            // A max-age of 290304000 seconds equals 3360 days, so clients may
                            // reuse the image that long.
                            httpResponse.addHeader("Cache-Control", "max-age=290304000, public");
                            return httpResponse;
                        }
                        // A URI that yields no bitmap gets an empty response.
                        return RequestHandler.emptyResponse();
                    }
                    else {
                        // Looks up the row whose _data equals the path; rows are ordered by
                        // date_modified ascending, so with several matches the earliest-modified
                        // id is used.
                        final Cursor query = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] { "_id" }, "_data=?", new String[] { parameter2 }, "date_modified");
                        if (query != null && query.moveToFirst()) {
                            final int videoId = query.getInt(query.getColumnIndex("_id"));
                            // The cursor is closed before handing off, and the no-match path below
                            // closes it too.
                            query.close();
                            return this.createThumbnail(String.valueOf(videoId), cropCentre);
                        }
                        if (query != null) {
                            query.close();
                        }
                        return RequestHandler.emptyResponse();
                    }
                }
                return RequestHandler.emptyResponse();
            }
            case 1: {
                // Reads every column of every video row, unfiltered and unsorted.
                final Cursor query2 = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, (String[])null, (String)null, (String[])null, (String)null);
                // Root entry with empty name and path, flagged as a folder and stamped with the
                // current time.
                final FileDTO fileDTO = new FileDTO();
                fileDTO.setName("");
                fileDTO.setAbsoultePath("");
                fileDTO.setFolder(true);
                fileDTO.setUpdateTimestamp(System.currentTimeMillis());
                final ArrayList<FileDTO> list = new ArrayList<FileDTO>();
                if (query2 != null && query2.moveToFirst()) {
                    final int columnIndex = query2.getColumnIndex("bucket_id");
                    final int columnIndex2 = query2.getColumnIndex("_display_name");
                    final int columnIndex3 = query2.getColumnIndex("_data");
                    final int columnIndex4 = query2.getColumnIndex("_size");
                    final int columnIndex5 = query2.getColumnIndex("date_modified");
                    while (true) {
                        String rawBucketId;
                        // A null bucket id becomes an empty string before the access check.
                        if (query2.isNull(columnIndex)) {
                            rawBucketId = null;
                        }
                        else {
                            rawBucketId = query2.getString(columnIndex);
                        }
                        String bucketId;
                        if ((bucketId = rawBucketId) == null) {
                            bucketId = "";
                        }
                        // Only rows in accessible albums become entries; other rows are skipped,
                        // but the loop still advances.
                        if (AccessSettingKt.isAlbumAccessible(this.context, bucketId)) {
                            String rawPath;
                            if (query2.isNull(columnIndex3)) {
                                rawPath = null;
                            }
                            else {
                                rawPath = query2.getString(columnIndex3);
                            }
                            String path;
                            // Null paths and display names are replaced by empty strings, so the
                            // entry never receives null for them.
                            if ((path = rawPath) == null) {
                                path = "";
                            }
                            String rawName;
                            if (query2.isNull(columnIndex2)) {
                                rawName = null;
                            }
                            else {
                                rawName = query2.getString(columnIndex2);
                            }
                            String displayName;
                            if ((displayName = rawName) == null) {
                                displayName = "";
                            }
                            final long size = query2.getLong(columnIndex4);
                            // date_modified is in seconds and is converted to milliseconds, so
                            // 1500 becomes 1500000.
                            final long updateTimestamp = query2.getLong(columnIndex5) * 1000L;
                            final FileDTO fileDTO2 = new FileDTO();
                            fileDTO2.setName(displayName);
                            fileDTO2.setAbsoultePath(path);
                            fileDTO2.setFolder(false);
                            fileDTO2.setUpdateTimestamp(updateTimestamp);
                            fileDTO2.setSize(size);
                            list.add(fileDTO2);
                        }
                        // The loop ends after the last row and closes the cursor there.
                        if (!query2.moveToNext()) {
                            query2.close();
                            query2.close();
                            break;
                        }
                    }
                }
                else if (query2 != null) {
                    query2.close();
                }
                fileDTO.setChildren(list);
                // fileCount equals the number of accessible videos listed, not the number of rows
                // read.
                fileDTO.setFileCount(list.size());
                return this.jsonResponse(fileDTO);
            }
            case 0: {
                // Its absolute path becomes the rootPath of every folder entry built below.
                final File externalStorageDirectory = Environment.getExternalStorageDirectory();
                // Newest videos come first, which sets the order of videos, sections and folder
                // children.
                final Cursor query3 = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, (String[])null, "", (String[])null, "date_modified desc");
                // Parallel structures: list2 holds the section id of each listed video by index,
                // list4 the distinct section ids in first-seen order, and list3 their day labels
                // in the same order, while the map lists each section's video indices as strings.
                final ArrayList<Long> list2 = new ArrayList<Long>();
                final ArrayList<String> list3 = new ArrayList<String>();
                final ArrayList<Long> list4 = new ArrayList<Long>();
                final LinkedHashMap<Long, ArrayList<String>> linkedHashMap = new LinkedHashMap<Long, ArrayList<String>>();
                // Stays null when the cursor is null or empty, and then the response holds an
                // empty folder tree.
                VideosDTO videosDTO = null;
                if (query3 != null && query3.moveToFirst()) {
                    final ArrayList<VideoDTO> list5 = new ArrayList<VideoDTO>();
                    do {
                        final int bucketColumn = query3.getColumnIndex("bucket_id");
                        String videoBucketId = query3.isNull(bucketColumn) ? null : query3.getString(bucketColumn);
                        if (videoBucketId == null) {
                            videoBucketId = "";
                        }
                        if (!AccessSettingKt.isAlbumAccessible(this.context, videoBucketId)) {
                            // continue in a do-while jumps to the moveToNext condition, so an
                            // inaccessible row is skipped without stalling the loop.
                            continue;
                        }
                        final VideoDTO videoDTO = new VideoDTO();
                        videoDTO.setId(query3.getInt(query3.getColumnIndex("_id")));
                        videoDTO.setName(query3.getString(query3.getColumnIndex("title")));
                        videoDTO.setAbsoultePath(query3.getString(query3.getColumnIndex("_data")));
                        videoDTO.setDuration(query3.getLong(query3.getColumnIndex("duration")));
                        final long dateModified = query3.getLong(query3.getColumnIndex("date_modified"));
                        final String formatDayLabel = DateTimeUtil.formatDayLabel(dateModified, "zh-CN");
                        // The section key is the hash code of the day label widened to long, so
                        // videos with the same label share a section.
                        final long sectionId = formatDayLabel.hashCode();
                        if (linkedHashMap.get(sectionId) == null) {
                            linkedHashMap.put(sectionId, new ArrayList<String>());
                        }
                        list5.add(videoDTO);
                        list2.add(sectionId);
                        if (!list4.contains(sectionId)) {
                            list4.add(sectionId);
                            list3.add(formatDayLabel);
                        }
                        final ArrayList<String> list6 = linkedHashMap.get(sectionId);
                        if (list6 != null) {
                            // list5 and list2 grow together, so list2.size() - 1 is the index of
                            // the video just added; the third accessible video gets index 2.
                            list6.add(String.valueOf(list2.size() - 1));
                        }
                    } while (query3.moveToNext());
                    query3.close();
                    (videosDTO = new VideosDTO()).setVideoList(list5);
                    videosDTO.setSectionCount(list4.size());
                    videosDTO.setSections(list4);
                    videosDTO.setSectionNames(list3);
                    videosDTO.setVideoForSection(list2);
                    videosDTO.setSectionMap(linkedHashMap);
                }
                else if (query3 != null) {
                    query3.close();
                }
                // group the videos under one entry per parent folder
                final VideoDTO videoDTO2 = new VideoDTO();
                if (videosDTO != null) {
                    for (final VideoDTO folderDto : videosDTO.getVideoList()) {
                        // Each video is filed under its parent directory; paths with no parent are
                        // left out of the tree.
                        final File parentFile = new File(folderDto.getAbsoultePath()).getParentFile();
                        if (parentFile != null) {
                            final List<VideoDTO> children = videoDTO2.getChildren();
                            VideoDTO folderDto2 = null;
                            // Finds an existing folder entry by comparing absolute paths and
                            // creates one on first sight, so each directory appears once.
                            for (final VideoDTO folderDto3 : children) {
                                if (FlowUtils.areEqual(folderDto3.getAbsoultePath(), parentFile.getAbsolutePath())) {
                                    folderDto2 = folderDto3;
                                    break;
                                }
                            }
                            if (folderDto2 == null) {
                                folderDto2 = new VideoDTO();
                                folderDto2.setName(parentFile.getName());
                                folderDto2.setAbsoultePath(parentFile.getAbsolutePath());
                                folderDto2.setFolder(true);
                                folderDto2.setRootPath(externalStorageDirectory.getAbsolutePath());
                                folderDto2.setPath(parentFile.getPath());
                                videoDTO2.getChildren().add(folderDto2);
                            }
                            // Videos keep their newest-first order inside each folder.
                            folderDto2.getChildren().add(folderDto);
                        }
                    }
                }
                final List<VideoDTO> children2 = videoDTO2.getChildren();
                // Only the top-level folder list is sorted, by name with String.compareTo, which
                // is case-sensitive and puts upper-case names before lower-case ones.
                final Comparator<VideoDTO> comparator = (video, otherVideo) -> video.getName().compareTo(otherVideo.getName());
                children2.sort(comparator);
                // The JSON content type comes from the response factory's mime table under the
                // json key.
                return ResponseFactory.create(2, (String) ((HashMap) ResponseFactory.mimeTypes()).get("json"), this.gson.toJson(videoDTO2));
            }
        }
    }

    /**
     * Fetches the MINI_KIND thumbnail for the numeric id, crops it to a centred square if asked,
     * and returns it as a cacheable JPEG. A missing thumbnail gives an empty response, and a
     * non-numeric id makes Long.parseLong throw NumberFormatException.
     */
    public HttpResponse createThumbnail(final String videoId, final boolean cropCenter) {
        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(this.context.getContentResolver(), Long.parseLong(videoId), 1, null);
        if (bitmap == null) return RequestHandler.emptyResponse();
        if (cropCenter) {
            // crop to a centred square
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            // The square side is the shorter dimension: a 640 by 480 image is cut from x offset 80
            // to 480 by 480, and a 480 by 640 image from y offset 80.
            if (width > height) {
                bitmap = Bitmap.createBitmap(bitmap, (width - height) / 2, 0, height, height);
            }
            else {
                bitmap = Bitmap.createBitmap(bitmap, 0, (height - width) / 2, width, width);
            }
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        final byte[] byteArray = out.toByteArray();
        final HttpResponse httpResponse = new HttpResponse(2, "image/jpeg", new ByteArrayInputStream(byteArray), byteArray.length);
        httpResponse.addHeader("Cache-Control", "max-age=290304000, public");
        return httpResponse;
    }
}
