package app.eleven.com.fastfiletransfer.models;

import unnamed.CoroutineUtils;
import kotlin.enums.EnumEntries;

/**
 * Categories, each carrying a fixed wire string; TEXT_MESSAGE is the only camelCase one.
 */
public enum CategoryEnum {
 GALLERY("gallery"),
 ALBUM("album"),
 ALL_PHOTO("all_photo"),
 ALL_VIDEO("all_video"),
 MUSIC("music"),
 DOCUMENT("document"),
 ZIP("zip"),
 APK("apk"),
 APPLICATION("application"),
 TEXT_MESSAGE("textMessage");
 /**
  * Built once from values() in declaration order.
  */
 private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
 private final String string;

 private CategoryEnum(String string) {
    this.string = string;
 }

 public final String getString() {
    return this.string;
 }

 public static EnumEntries getEntries() {
    return entries;
 }
}
