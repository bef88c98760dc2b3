/*
 * Answers a file-search request by building a MediaStore selection from the request's keyword,
 * file-type, date, size and folder parameters, querying the external files collection and
 * returning the matches as children of one FileDTO. SearchParams parses the session once, and its
 * fields drive a SearchQuery whose sql text and args list grow together as conditions are
 * appended. Matching rows are filtered by path permission, existence and hidden names before they
 * become FileDTOs. Installed apps are appended when APP is requested without a folder, and a
 * request that yields no search condition gets an INVALID_PARAM error response.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.eleven.com.fastfiletransfer.models.BaseDTO;
import app.eleven.com.fastfiletransfer.models.FileDTO;
import app.eleven.com.fastfiletransfer.preference.AccessSettingKt;
import app.eleven.com.fastfiletransfer.repo.InstalledAppRepo;
import app.eleven.com.fastfiletransfer.server.models.SearchConditions;
import app.eleven.com.fastfiletransfer.server.models.SearchDateTypes;
import app.eleven.com.fastfiletransfer.server.models.SearchFileSizeTypes;
import app.eleven.com.fastfiletransfer.server.models.SearchFileTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileSearchHandler extends RequestHandler {
   public final Context context;

   public FileSearchHandler(Context context) {
      super();
      this.context = context;
   }

   @Override
   public final HttpResponse handle(HttpSession session) {
      for (String key : (Set<String>) session.params.keySet()) {
         File paramLog = AppLog.logFile;
         String value = (String) session.params.get(key);
      }

      // This raw keyword is used only in the result's title; the selection is built from
      // searchParams.keyword.
      String keyword = (String) session.params.get("keyword");
      if (keyword == null) {
         keyword = "";
      }

      // Only the exact string "true" shows hidden files; a missing or different value hides them.
      boolean showHiddenFiles = "true".equals(session.params.get("showHiddenFiles"));
      String folderPath = (String) session.params.get("directoryPath");
      // lang comes from a request header and only localizes the error message and the result
      // title.
      String lang = (String) session.headers.get("lang");
      String fileTypeParam = (String) session.params.get("fileType");
      Iterable fileTypeNames = (Iterable) kotlin.text.StringsKt.split(fileTypeParam == null ? "" : fileTypeParam, new String[]{","}, false, 0);
      ArrayList parsedTypes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fileTypeNames, 10));
      for (String typeName : (Iterable<String>) fileTypeNames) {
         parsedTypes.add(SearchFileTypes.Companion.find(typeName));
      }

      ArrayList requestedTypes = new ArrayList<>();
      int parsedCount = parsedTypes.size();
      int parsedIndex = 0;
      while (parsedIndex < parsedCount) {
         Object type = parsedTypes.get(parsedIndex);
         parsedIndex++;
         if ((SearchFileTypes) type != null) {
            requestedTypes.add(type);
         }
      }

      SearchParams searchParams = new SearchParams();
      searchParams.parse(session);
      boolean includeInstallApps = searchParams.fileTypes.contains(SearchFileTypes.APP);
      String searchKeyword = searchParams.keyword;
      if (searchKeyword == null) {
         searchKeyword = "";
      }

      List fileTypes = searchParams.fileTypes;
      List customSearchTypes = searchParams.customTypes;
      SearchQuery record = new SearchQuery();
      ArrayList args = (ArrayList) record.args;
      StringBuilder sql = (StringBuilder) record.sql;
      // A keyword that contains "|" is split into OR terms even if it also has "&", so "a|b&c"
      // gives the terms "a" and "b&c". Blank terms are dropped, so "a||b" yields the group
      // (_display_name LIKE %a% OR _display_name LIKE %b%).
      if (kotlin.text.StringsKt.contains(searchKeyword, "|", false)) {
         Iterable parts = (Iterable) kotlin.text.StringsKt.split(searchKeyword, new String[]{"|"}, false, 0);
         ArrayList keywords = new ArrayList<>();
         for (Object part : parts) {
            if (kotlin.text.StringsKt.trim((CharSequence) part).toString().length() > 0) {
               keywords.add(part);
            }
         }

         // If every part is blank, as in " | ", no keyword group is added at all.
         if (!keywords.isEmpty()) {
            record.openGroup();
            int keywordCount = keywords.size();
            int keywordIndex = 0;
            while (keywordIndex < keywordCount) {
               String keywordFilter = (String) keywords.get(keywordIndex);
               keywordIndex++;
               record.addCondition("_display_name", "LIKE", "%" + keywordFilter + "%");
               // The loop position decides the separator, so duplicate terms such as "a|a" still
               // get an OR only between terms.
               if (keywordIndex < keywordCount) {
                  record.appendOr();
               }
            }

            record.closeGroup();
         }
      } else if (kotlin.text.StringsKt.contains(searchKeyword, "&", false)) {
         Iterable parts = (Iterable) kotlin.text.StringsKt.split(searchKeyword, new String[]{"&"}, false, 0);
         ArrayList keywords = new ArrayList<>();
         for (Object part : parts) {
            if (kotlin.text.StringsKt.trim((CharSequence) part).toString().length() > 0) {
               keywords.add(part);
            }
         }

         if (!keywords.isEmpty()) {
            record.openGroup();
            int keywordCount = keywords.size();
            int keywordIndex = 0;
            while (keywordIndex < keywordCount) {
               String keywordFilter = (String) keywords.get(keywordIndex);
               keywordIndex++;
               record.addCondition("_display_name", "LIKE", "%" + keywordFilter + "%");
               if (keywordIndex < keywordCount) {
                  record.appendAnd();
               }
            }

            record.closeGroup();
         }
      } else if (searchKeyword.length() > 0) {
         record.addCondition("_display_name", "LIKE", "%" + searchKeyword + "%");
      }

      // All selected types form one parenthesized OR group, ANDed onto the keyword condition.
      // Within a type that expands to several extensions, the trailing OR is skipped through index
      // < size - 1, and one more OR goes between types. For example, IMAGE then APK gives
      // (media_type = 1 OR _display_name LIKE %.apk).
      if (!((Collection) fileTypes).isEmpty()) {
         record.appendAnd();
         record.openGroup();
         int typeTotal = fileTypes.size();

         for (int typeIndex = 0; typeIndex < typeTotal; typeIndex++) {
            SearchFileTypes fileType = (SearchFileTypes) fileTypes.get(typeIndex);
            if (fileType == SearchFileTypes.IMAGE) {
               // 1, 3 and 2 are MediaStore's media_type codes for image, video and audio.
               record.addCondition("media_type", "=", 1);
            } else if (fileType == SearchFileTypes.VIDEO) {
               record.addCondition("media_type", "=", 3);
            } else if (fileType == SearchFileTypes.MUSIC) {
               record.addCondition("media_type", "=", 2);
            } else if (fileType == SearchFileTypes.DOCUMENT) {
               int index = 0;
               for (Object extension : FileExtensions.documentExtensions) {
                  int nextIndex = index + 1;
                  // This check fires only if the counter wraps past Integer.MAX_VALUE.
                  if (index < 0) {
                     kotlin.collections.CollectionsKt.throwIndexOverflow();
                     throw null;
                  }

                  record.addCondition("_display_name", "LIKE", "%." + (String) extension);
                  if (index < FileExtensions.documentExtensions.size() - 1) {
                     record.appendOr();
                  }
                  index = nextIndex;
               }
            } else if (fileType == SearchFileTypes.RAR) {
               int index = 0;
               for (Object extension : FileExtensions.rarExtensions) {
                  int nextIndex = index + 1;
                  if (index < 0) {
                     kotlin.collections.CollectionsKt.throwIndexOverflow();
                     throw null;
                  }

                  record.addCondition("_display_name", "LIKE", "%." + (String) extension);
                  if (index < FileExtensions.rarExtensions.size() - 1) {
                     record.appendOr();
                  }
                  index = nextIndex;
               }
            } else if (fileType == SearchFileTypes.APK) {
               record.addCondition("_display_name", "LIKE", "%.apk");
            } else if (fileType == SearchFileTypes.CUSTOM && !((Collection) customSearchTypes).isEmpty()) {
               int index = 0;
               for (Object extension : customSearchTypes) {
                  int nextIndex = index + 1;
                  if (index < 0) {
                     kotlin.collections.CollectionsKt.throwIndexOverflow();
                     throw null;
                  }

                  record.addCondition("_display_name", "LIKE", "%." + (String) extension);
                  if (index < customSearchTypes.size() - 1) {
                     record.appendOr();
                  }
                  index = nextIndex;
               }
            } else {
               // Any other type matches names ending in a dot followed by the enum constant's
               // name, and this includes CUSTOM when no custom extensions were given.
               record.addCondition("_display_name", "LIKE", "%." + (fileType != null ? fileType.name() : null));
            }

            if (typeIndex < fileTypes.size() - 1) {
               record.appendOr();
            }
         }

         record.closeGroup();
      }

      SearchDateTypes dateType = searchParams.dateType;
      SearchConditions dateCondition = searchParams.dateCondition;
      Long dateStart = searchParams.dateStart;
      Long dateEnd = searchParams.dateEnd;
      // Date bounds are exclusive (> and <), and each preset is its own parenthesized group ANDed
      // onto the query; a null date type adds no date filter.
      if (dateType != null) {
         if (dateType == SearchDateTypes.TODAY) {
            record.appendAnd();
            record.openGroup();
            DateTimeUtil dateSource = DateTimeUtil.source;
            record.addCondition("date_modified", ">", DateTimeUtil.getStartOfTodayEpoch());
            record.appendAnd();
            record.addCondition("date_modified", "<", DateTimeUtil.getEndOfTodayEpoch());
            record.closeGroup();
         } else if (dateType == SearchDateTypes.YESTERDAY) {
            record.appendAnd();
            record.openGroup();
            DateTimeUtil dateSource = DateTimeUtil.source;
            record.addCondition("date_modified", ">", DateTimeUtil.getStartOfDaysAgoEpoch(1L));
            record.appendAnd();
            record.addCondition("date_modified", "<", DateTimeUtil.getEndOfDaysAgoEpoch(1L));
            record.closeGroup();
         } else if (dateType == SearchDateTypes.LAST_7_DAYS) {
            record.appendAnd();
            record.openGroup();
            DateTimeUtil dateSource = DateTimeUtil.source;
            // With the end of today as the upper bound, starting 6 days back covers today plus six
            // earlier days; LAST_30_DAYS uses 29 the same way.
            record.addCondition("date_modified", ">", DateTimeUtil.getStartOfDaysAgoEpoch(6L));
            record.appendAnd();
            record.addCondition("date_modified", "<", DateTimeUtil.getEndOfTodayEpoch());
            record.closeGroup();
         } else if (dateType == SearchDateTypes.LAST_30_DAYS) {
            record.appendAnd();
            record.openGroup();
            DateTimeUtil dateSource = DateTimeUtil.source;
            record.addCondition("date_modified", ">", DateTimeUtil.getStartOfDaysAgoEpoch(29L));
            record.appendAnd();
            record.addCondition("date_modified", "<", DateTimeUtil.getEndOfTodayEpoch());
            record.closeGroup();
         } else if (dateType == SearchDateTypes.CUSTOM) {
            // For LESS_THAN and GREATER_THAN the single bound is read from dateStart; only BETWEEN
            // uses dateEnd.
            if (dateCondition == SearchConditions.LESS_THAN) {
               if (dateStart != null) {
                  record.appendAnd();
                  record.addCondition("date_modified", "<", dateStart);
               }
            } else if (dateCondition == SearchConditions.GREATER_THAN) {
               if (dateStart != null) {
                  record.appendAnd();
                  record.addCondition("date_modified", ">", dateStart);
               }
            } else if (dateCondition == SearchConditions.BETWEEN && (dateStart != null || dateEnd != null)) {
               record.appendAnd();
               if (dateStart != null) {
                  record.addCondition("date_modified", ">", dateStart);
               }

               if (dateEnd != null) {
                  if (dateStart != null) {
                     record.appendAnd();
                  }

                  record.addCondition("date_modified", "<", dateEnd);
               }
            }
         }
      }

      SearchFileSizeTypes sizeType = searchParams.sizeType;
      SearchConditions sizeCondition = searchParams.sizeCondition;
      Long sizeMin = searchParams.sizeMin;
      Long sizeMax = searchParams.sizeMax;
      // Size filters follow the custom date rules: the bounds are exclusive and sizeMin is the
      // single bound for LESS_THAN and GREATER_THAN. Any size type other than CUSTOM adds nothing.
      if (sizeType == SearchFileSizeTypes.CUSTOM) {
         if (sizeCondition == SearchConditions.LESS_THAN) {
            if (sizeMin != null) {
               record.appendAnd();
               record.addCondition("_size", "<", sizeMin);
            }
         } else if (sizeCondition == SearchConditions.GREATER_THAN) {
            if (sizeMin != null) {
               record.appendAnd();
               record.addCondition("_size", ">", sizeMin);
            }
         } else if (sizeCondition == SearchConditions.BETWEEN && (sizeMin != null || sizeMax != null)) {
            record.appendAnd();
            if (sizeMin != null) {
               record.addCondition("_size", ">", sizeMin);
            }

            if (sizeMax != null) {
               if (sizeMin != null) {
                  record.appendAnd();
               }

               record.addCondition("_size", "<", sizeMax);
            }
         }
      }

      // Checked before the folder filter is added, so a request with only directoryPath and no
      // other condition is still rejected.
      if (sql.toString().length() == 0) {
         BaseDTO dto = new BaseDTO();
         dto.setCode(-1);
         dto.setMessage(ErrorCode.INVALID_PARAM.getLocalizedMessage(lang));
         return jsonResponse(dto);
      }

      if (folderPath != null) {
         record.appendAnd();
         // This is a prefix match on the stored path, so files in subfolders match too. Sibling
         // folders that share the prefix also match, so /sdcard/Down matches /sdcard/Download.
         record.addCondition("_data", "LIKE", folderPath.concat("%"));
      }

      String selection = sql.toString();
      // Each ? placeholder in selection is bound, in order, to the matching entry of args.
      String[] selectionArgs = (String[]) args.toArray(new String[0]);
      File queryLog = AppLog.logFile;
      ArrayIterator argIterator = new ArrayIterator((String[]) args.toArray(new String[0]));
      // Readable copy of the query with each placeholder replaced by its argument
      String debugSql = sql.toString();
      while (argIterator.hasNext()) {
         String arg = (String) argIterator.next();
         Pattern pattern = Pattern.compile("\\?");
         debugSql = pattern.matcher(debugSql).replaceFirst(Matcher.quoteReplacement(arg));
      }

      Context context = this.context;
      ContentResolver contentResolver = context.getContentResolver();
      ArrayList results = new ArrayList<>();
      // A null projection returns all columns, and the five column indexes below are looked up by
      // name once, before the loop.
      Cursor cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), null, selection, selectionArgs, null);
      if (cursor != null) {
         int nameColumn = cursor.getColumnIndex("_display_name");
         int dataColumn = cursor.getColumnIndex("_data");
         int sizeColumn = cursor.getColumnIndex("_size");
         int dateColumn = cursor.getColumnIndex("date_modified");
         int mimeColumn = cursor.getColumnIndex("mime_type");
         ArrayList files;
         if (!cursor.moveToFirst()) {
            files = new ArrayList<>();
         } else {
            files = new ArrayList<>();
            do {
               String fileName = cursor.getString(nameColumn);
               String filePath = cursor.getString(dataColumn);
               long fileSize = cursor.getLong(sizeColumn);
               long modifyDate = cursor.getLong(dateColumn);
               cursor.getString(mimeColumn);
               // Rows whose path fails the app's access check, or whose file no longer exists, are
               // left out of the result.
               if (AccessSettingKt.checkPathAccessPermission(context, filePath)) {
                  File file = new File(filePath);
                  if (!file.exists()) {
                     File missingFileLog = AppLog.logFile;
                     file.getAbsolutePath();
                  } else {
                     if (!showHiddenFiles) {
                        String name = file.getName();
                        if (kotlin.text.StringsKt.startsWith(name, ".", false)) {
                           // Inside a do-while, continue jumps to cursor.moveToNext(), so the
                           // hidden entry is skipped and iteration goes on.
                           continue;
                        }
                     }

                     FileDTO dto = new FileDTO();
                     dto.setName(fileName);
                     dto.setAbsoultePath(filePath);
                     dto.setSize(fileSize);
                     // MediaStore stores date_modified in seconds, so multiplying by 1000 gives
                     // milliseconds.
                     dto.setUpdateTimestamp(1000L * modifyDate);
                     dto.setFolder(file.isDirectory());
                     if (file.isDirectory()) {
                        File dirLog = AppLog.logFile;
                        String[] children = file.list();
                        // file.list() returns null when the directory cannot be read, and that
                        // case is reported as zero children.
                        dto.setFileCount(children != null ? children.length : 0);
                     }

                     files.add(dto);
                  }
               }
            } while (cursor.moveToNext());
            cursor.close();
         }

         cursor.close();
         results.addAll(files);
      }

      // Apps are added only for a search without a folder. They come after the file rows and pass
      // through searchParams.mergeApps first.
      if (folderPath == null && searchParams.fileTypes.contains(SearchFileTypes.APP)) {
         results.addAll(searchParams.mergeApps(InstalledAppRepo.INSTANCE.getAppList(context, "all")));
      }

      FileDTO result = new FileDTO();
      // The title joins the localized search label, a ":" and the raw keyword parameter such as
      // "a|b"; fileCount counts files and apps together.
      result.setName(LocalizedNames.search(lang) + ":" + keyword);
      result.setFileCount(results.size());
      result.setChildren(results);
      return jsonResponse(result);
   }
}
