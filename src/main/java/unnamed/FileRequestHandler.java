/*
 * Answers HTTP requests for one of three jobs picked by type: serving an album cover as JPEG,
 * deleting files sent in a posted DeleteDTO, or downloading images. Deletions handle SD-card paths
 * through the storage access tree and other paths through File, stop at the first failing path,
 * and on success refresh the media store and notify listeners in the background. Image downloads
 * take two requests: a method-3 post stores the selection under a random id, and a later request
 * with that id streams either one file or a zip built in the background.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.models.DeleteDTO;
import app.eleven.com.fastfiletransfer.models.DownloadImageInfoDTO;
import app.eleven.com.fastfiletransfer.models.ImagesDTO;
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;
import app.eleven.com.fastfiletransfer.repo.AlbumRepo;
import app.eleven.com.fastfiletransfer.ui.SdCardPermissionGrantActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Pattern;

public final class FileRequestHandler extends RequestHandler {
	
	/**
	 * Fixed at construction; the Context constructor sets it to 0, and handle switches on it.
	 */
	public final int type;
	public Context context;
	/**
	 * Its meaning depends on type: a log tag string for covers, and a HashMap from download id to
	 * ImagesDTO for the download branch.
	 */
	public Object extra;
	
	public FileRequestHandler(Context ctx) {
		type = 0;
		this.context = ctx;
		// Used as the log tag when a cover cannot be found.
		extra = FileRequestHandler.class.getSimpleName();
	}
	
	/**
	 * Type 0 serves an album cover, type 1 deletes files, any other type serves image downloads.
	 */
	@Override
	public HttpResponse handle(HttpSession request) {
		InputStream inputStream = null;
		switch (type) {
			case 0: {
				String albumId = (String) request.params.get("albumId");
				// A request without albumId gets a not-found response.
				if (albumId == null) {
					return notFoundResponse();
				}

				Bitmap res = AlbumRepo.INSTANCE.getAlbumCover(context, albumId);
				if (res == null) {
					Log.e((String) extra, "album " + albumId + " cover not found.");
					return notFoundResponse();
				}

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// The whole cover is compressed to JPEG at quality 100 in memory before the
				// response is built.
				res.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
				HttpResponse r = ResponseFactory.newResponse((String) ResponseFactory.mimeTypes().get("jpeg"), bais);
				// Lets clients cache the cover for 290304000 seconds, which is 3360 days.
				r.addHeader("Cache-Control", "max-age=290304000, public");
				return r;
			}
			case 1: {
				// Used only to pick the language of error messages built by ErrorResponses.
				String lang = (String) request.params.get("lang");
				BaseDTO responseDTO = new BaseDTO();
				responseDTO.setCode(0);

				// The delete setting is checked first, so a disabled action answers -12 even for a
				// wrong method.
				if(!AccessSettingKt.isAllowDeleteAction(context)){
					ErrorResponses.apply(responseDTO, -12, ErrorCode.DELETE_ACTION_NOT_ALLOW, lang);
					return jsonResponse(responseDTO);
				}

				// Any method code other than 3 gets code 1 before the body is parsed.
				if (request.method != 3) {
					responseDTO.setCode(1);
					responseDTO.setMessage("无效请求方法");
					return jsonResponse(responseDTO);
				}

				DeleteDTO deleteDTO = (DeleteDTO) parsePostData(request, DeleteDTO.class);
				if(deleteDTO.getType().equals("files")) {

					// Replaces the response holding code 0; its code is set again once all paths
					// succeed.
					responseDTO = new BaseDTO();
					if (deleteDTO.getPaths() != null) {

						// Paths are handled in order and the first failure returns at once, so
						// earlier paths stay deleted, later ones are untouched, and the media
						// store refresh and notification are skipped.
						for (String path : deleteDTO.getPaths()) {
							if(FileUtils.isOnSdCard(path)){
								Uri sdCardUri = FileUtils.getTreeUri(context, FileUtils.getStorageRoot(path));
								TreeDocument fileWrapper;
								if (sdCardUri != null) {
									fileWrapper = TreeDocument.fromTreeUri(context, sdCardUri);
								} else {
									fileWrapper = null;
								}
								// Without a tree URI or write access the client gets -6, and the
								// phone opens the grant screen; FLAG_ACTIVITY_NEW_TASK is needed
								// to start an activity from the application context.
								if(fileWrapper == null || !fileWrapper.canWrite()) {
									responseDTO.setCode(-6);
									responseDTO.setMessage("No permission to write to the external SD card. Please follow the prompts on your phone to grant access.");
									Context ctx = context.getApplicationContext();
									Intent intent = new Intent(ctx, SdCardPermissionGrantActivity.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									ctx.startActivity(intent);
									return jsonResponse(responseDTO);
								}
								// A path with no matching document in the granted tree answers
								// code 1.
								TreeDocument documentFileWrapper = FileUtils.findDocumentFile(fileWrapper, new File(path), false, false);
								if(documentFileWrapper == null) {
									responseDTO.setCode(1);
									responseDTO.setMessage("路径不存在");
									return jsonResponse(responseDTO);
								}

								boolean flag = false;
								// Any exception from deleteDocument leaves flag false, so it is
								// reported as a failed deletion with code -1.
								try {
									flag = DocumentsContract.deleteDocument(((Context) documentFileWrapper.context).getContentResolver(), (Uri) documentFileWrapper.uri);
								}catch (Exception e){
								}
								if (!flag) {
									responseDTO.setCode(-1);
									responseDTO.setMessage("文件: " + documentFileWrapper.getName() + "删除失败");
									return jsonResponse(responseDTO);
								}
							}else{

								// Read-only paths are refused with -10 before the file is touched.
								if(AccessSettingKt.isPathReadOnly(context, path)){
									ErrorResponses.apply(responseDTO, -10, ErrorCode.READ_ONLY, lang);
									return jsonResponse(responseDTO);
								}

								File file = new File(path);
								// System album folders are refused as read-only too; the check
								// applies only to directories.
								if(file.isDirectory() && AlbumRepo.INSTANCE.isSystemAlbumPath(file.getAbsolutePath())){
									ErrorResponses.apply(responseDTO, -10, ErrorCode.READ_ONLY, lang);
									return jsonResponse(responseDTO);
								}

								// A path that does not exist is skipped and counts as deleted.
								if (file.exists()) {
									boolean deleted;
									if (file.isDirectory()) {
										// A directory is removed with its contents; a partial
										// removal returns false and is reported with the directory
										// name.
										deleted = kotlin.io.FilesKt.deleteRecursively(file);
									} else {
										deleted = file.delete();
									}
									if (!deleted) {
										responseDTO.setCode(-1);
										responseDTO.setMessage("文件: " + file.getName() + "删除失败");
										return jsonResponse(responseDTO);
									}
								}
							}
						}

						// Runs once after every path succeeds: the media store sees all paths, and
						// ChangeNotifier runs on TaskExecutor with code 9 and the request.
						FileUtils.refreshMediaStore(context, deleteDTO.getPaths());
						responseDTO.setCode(0);
						responseDTO.setMessage("删除成功");
						TaskExecutor.instance.execute(new ChangeNotifier(this, 9, deleteDTO));

					} else {
						// A request whose paths list is null answers code 1.
						responseDTO.setCode(1);
						responseDTO.setMessage("路径不存在");
					}

					return jsonResponse(responseDTO);
				}else{
					responseDTO.setCode(1);
					responseDTO.setMessage("无效参数type");
					return jsonResponse(responseDTO);
				}
			}
			default: {
				HashMap map = (HashMap) extra;
				HttpResponse r;
				long inputLength = 0;
				// A method-3 post only records the selection under a fresh UUID and returns that
				// id as JSON; the files are fetched by a later request carrying it.
				if (request.method == 3) {
					ImagesDTO dto = (ImagesDTO) parsePostData(request, ImagesDTO.class);
					String id = UUID.randomUUID().toString();
					map.put(id, dto);
					DownloadImageInfoDTO downloadImageInfoDTO = new DownloadImageInfoDTO();
					downloadImageInfoDTO.setId(id);
					String mimeType = (String) ResponseFactory.mimeTypes().get("json");
					r = ResponseFactory.create(2, mimeType, this.gson.toJson(downloadImageInfoDTO));
					return r;
				}
				String id = (String) request.params.get("id");
				if (id != null) {

					// An unknown id answers not found.
					ImagesDTO imagesDTO = (ImagesDTO) map.get(id);
					if (imagesDTO == null) return notFoundResponse();

					// Exactly one image is served as a plain file; any other count goes into a
					// zip.
					if (imagesDTO.getImageIds().size() == 1) {

						ArrayList<String> paths = new ArrayList<>();
						for (int i = 0; i < imagesDTO.getImageIds().size(); i++) {

							String imageId = (String) imagesDTO.getImageIds().get(i);
							String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE};

							String selection = MediaStore.Images.Media._ID + "=?";
							String[] selectionArgs = {imageId};

							// Looks up the image's file path in MediaStore by its _ID; only the
							// first row is used.
							Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									columns, selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED);

							if (cursor != null && cursor.moveToFirst()) {

								String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
								String title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
								String fileName = data.substring(data.lastIndexOf("/") + 1);
								File baseDir = CoroutineUtils.getAppFolder();

								paths.add(data);
								cursor.close();
							}
						}

						// With no matching row the path is empty, opening fails, and the client
						// gets a Not Found text response.
						String path = paths.isEmpty() ? "" : paths.get(0);
						File file = new File(path);
						try {
							inputStream = new FileInputStream(file);
							// available() serves as the length; when it reports 0 the response is
							// built without a length below.
							inputLength = (long) (inputStream.available());
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						if (inputStream != null) {
							if (inputLength > 0) {
								Pattern headerPattern = ResponseFactory.pattern;
								r = new HttpResponse(2, "application/octet-stream", inputStream, inputLength);
							} else {
								r = ResponseFactory.newResponse("application/octet-stream", inputStream);
							}
							// The attachment header names the download after the file on disk.
							r.addHeader("Content-Disposition", "attachment;filename=" + file.getName());
						} else {
							r = ResponseFactory.createTextResponse("Not Found");
						}
						return r;
					}

					ZipStream zipBuffer = new ZipStream();
					// FolderZipTask fills zipBuffer on TaskExecutor, and the buffer is handed to
					// the response at once rather than after the task ends.
					TaskExecutor.instance.execute(new FolderZipTask(zipBuffer, imagesDTO, context, 6));
					r = ResponseFactory.newResponse("application/x-zip-compressed", zipBuffer);
					r.addHeader("Content-Disposition", "attachment;filename=" + "FileTransfer.zip");
					return r;
				} else {
					// A non-post request without an id answers not found.
					return notFoundResponse();
				}
			}
		}
	}

	/**
	 * Sets only type; context and extra keep their default null.
	 */
	public FileRequestHandler(int type) {
		this.type = type;
	}
}
