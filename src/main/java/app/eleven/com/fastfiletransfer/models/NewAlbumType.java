package app.eleven.com.fastfiletransfer.models;

import com.google.gson.annotations.JsonAdapter;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Serialised as its integer value through NewAlbumTypeAdapter.
 */
@JsonAdapter(NewAlbumTypeAdapter.class)
public enum NewAlbumType {
 /**
  * These integers are the wire values and must stay unique for fromValue.
  */
 ALBUM(0),
 FOLDER(1);
 private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
 public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
 private final int value;

 private NewAlbumType(int value) {
    this.value = value;
 }

 public final int getValue() {
    return this.value;
 }

 public static EnumEntries getEntries() {
    return entries;
 }

 public static final class Companion {
    private Companion() {
    }

    // Falls back to ALBUM when no entry has the given value
    public final NewAlbumType fromValue(int value) {
       // Linear search in declaration order; the first entry with a matching value wins.
       Iterator iterator = NewAlbumType.getEntries().iterator();

       Object found;
       while(true) {
          if (iterator.hasNext()) {
             Object element = iterator.next();
             NewAlbumType it = (NewAlbumType)element;
             if (it.getValue() != value) {
                continue;
             }

             found = element;
             break;
          }

          found = null;
          break;
       }

       // For example, fromValue(5) finds no entry and returns ALBUM.
       NewAlbumType type = (NewAlbumType)found;
       if (type == null) {
          type = NewAlbumType.ALBUM;
       }

       return type;
    }

    public Companion(DefaultConstructorMarker marker) {
       this();
    }
 }
}
