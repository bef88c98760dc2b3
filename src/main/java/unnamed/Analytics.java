package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.eleven.com.fastfiletransfer.FFTApplication;

import java.io.File;
import java.util.ArrayList;

public abstract class Analytics {
   public static boolean initialized;
   public static ClipboardManager clipboardManager;
   public static boolean clipboardEnabled;
   /**
    * The in-memory messages, in insertion order; the id is the duplicate key in addMessage.
    */
   public static final ArrayList messages = new ArrayList<>();
   public static final ArrayList listeners = new ArrayList<>();

   /**
    * Duplicate registrations, judged by contains, are ignored, so a listener is notified once per
    * event.
    */
   public static void addListener(LoadListener listener) {
      ArrayList listeners = Analytics.listeners;
      if (!listeners.contains(listener)) {
         listeners.add(listener);
      }
   }

   public static void addMessage(ChatMessage message, boolean persist) {
      MessageType textType = MessageType.TEXT;
      if (persist) {
         // The table is created on demand before the write, so the insert works even on a fresh
         // database.
         DatabaseHelper.getInstance().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS message (id integer primary key autoincrement, content text, sender integer, type integer, fileName text, timestamp integer, filePath text, receiveState integer default 0, receivedSize integer default 0);");
         SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("content", message.content);
         // A sender of ME is stored as 0 and any other sender as 1; type TEXT is stored as 0 and
         // anything else as 1. updatedTime goes into the receivedSize column and extra into
         // filePath.
         values.put("sender", Integer.valueOf(message.sender == MessageSender.ME ? 0 : 1));
         values.put("type", Integer.valueOf(message.type == textType ? 0 : 1));
         values.put("timestamp", Long.valueOf(message.createdTime));
         values.put("filePath", message.extra);
         values.put("receiveState", Integer.valueOf(message.state.code));
         values.put("receivedSize", Long.valueOf(message.updatedTime));
         long rowId = database.insert("message", null, values);
         // insert returns -1 on failure; the message then keeps its previous id.
         if (rowId != -1L) {
            message.id = rowId;
         }
      }

      ArrayList messages = Analytics.messages;
      int size = messages.size();
      // A message whose id is already in the list is dropped without notifying any listener.
      for (int index = 0; index < size; ++index) {
         if (((ChatMessage) messages.get(index)).id == message.id) {
            AppLog.debug("kf2", "message is already exist.");
            return;
         }
      }

      File logFile = AppLog.logFile;
      message.toString();
      messages.add(message);
      ArrayList listeners = Analytics.listeners;
      int count = listeners.size();
      // Each listener gets onUpdated and then onCancelled for the new message.
      for (int index = 0; index < count; ++index) {
         LoadListener listener = (LoadListener) listeners.get(index);
         listener.onUpdated(message);
         listener.onCancelled();
      }

      // Only text from the other side is copied, and only when clipboardEnabled is set;
      // clipboardManager must be assigned beforehand, or throwUninitialized ends the call.
      if (message.sender == MessageSender.OTHER && message.type == textType && clipboardEnabled) {
         ClipData clip = ClipData.newPlainText("message", message.content);
         ClipboardManager manager = clipboardManager;
         if (manager == null) {
            FlowUtils.throwUninitialized("clipboardManager");
            throw null;
         }
         manager.setPrimaryClip(clip);
         // MessageEvent(3) is posted on the default EventBus only when the application instance
         // exists.
         if (FFTApplication.instance != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(3));
            return;
         }
      }
   }

   public static void clearMessages() {
      ArrayList messages = Analytics.messages;
      int size = messages.size();
      for (int index = 0; index < size; ++index) {
         ChatMessage message = (ChatMessage) messages.get(index);
         if (message.type == MessageType.FILE && !TextMatch.startsWith(message.extra, "content://", false)) {
            File logFile = AppLog.logFile;
            String path = message.extra;
            String[] patterns = FileNames.PATTERNS;
            File file = new File(path);
            if (file.exists()) {
               file.delete();
            }
         }
      }

      // All rows are deleted, then every listener gets onStarted followed by onCancelled.
      messages.clear();
      DatabaseHelper.getInstance().getWritableDatabase().delete("message", null, null);
      ArrayList listeners = Analytics.listeners;
      int count = listeners.size();
      for (int index = 0; index < count; ++index) {
         LoadListener listener = (LoadListener) listeners.get(index);
         listener.onStarted();
         listener.onCancelled();
      }
   }

   public static void deleteMessage(ChatMessage message) {
      messages.remove(message);
      DatabaseHelper.getInstance().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS message (id integer primary key autoincrement, content text, sender integer, type integer, fileName text, timestamp integer, filePath text, receiveState integer default 0, receivedSize integer default 0);");
      DatabaseHelper.getInstance().getWritableDatabase().delete("message", "id=?", new String[]{String.valueOf(message.id)});
      if (message.type == MessageType.FILE && !TextMatch.startsWith(message.extra, "content://", false)) {
         File logFile = AppLog.logFile;
         String path = message.extra;
         String[] patterns = FileNames.PATTERNS;
         File file = new File(path);
         if (file.exists()) {
            file.delete();
         }
      }

      ArrayList listeners = Analytics.listeners;
      int count = listeners.size();
      for (int index = 0; index < count; ++index) {
         LoadListener listener = (LoadListener) listeners.get(index);
         // Listeners get onRemoved and then onCancelled after the row and the file are gone.
         listener.onRemoved(message);
         listener.onCancelled();
      }
   }

   /**
    * Batch deletion removes the row and file for each message and calls onRemoved per message,
    * while each listener gets onCancelled only once, after the loop.
    */
   public static void deleteMessages(ArrayList list) {
      messages.removeAll(list);
      int size = list.size();
      ArrayList listeners = Analytics.listeners;
      for (int index = 0; index < size; ++index) {
         ChatMessage message = (ChatMessage) list.get(index);
         DatabaseHelper.getInstance().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS message (id integer primary key autoincrement, content text, sender integer, type integer, fileName text, timestamp integer, filePath text, receiveState integer default 0, receivedSize integer default 0);");
         SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
         database.delete("message", "id=?", new String[]{String.valueOf(message.id)});
         if (message.type == MessageType.FILE && !TextMatch.startsWith(message.extra, "content://", false)) {
            File logFile = AppLog.logFile;
            String path = message.extra;
            String[] patterns = FileNames.PATTERNS;
            File file = new File(path);
            if (file.exists()) {
               file.delete();
            }
         }

         int count = listeners.size();
         for (int listenerIndex = 0; listenerIndex < count; ++listenerIndex) {
            ((LoadListener) listeners.get(listenerIndex)).onRemoved(message);
         }
      }

      int count = listeners.size();
      for (int index = 0; index < count; ++index) {
         ((LoadListener) listeners.get(index)).onCancelled();
      }
   }

   public static ArrayList getMessages() {
      // Returns a new list holding the same message objects, so callers can change it without
      // touching the shared list.
      ArrayList list = new ArrayList<>();
      list.addAll(messages);
      return list;
   }

   /**
    * Matches on a message whose extra equals the file's absolute path; only the first match is
    * removed, through deleteMessage.
    */
   public static void deleteMessageByFile(File file) {
      ArrayList messages = Analytics.messages;
      int size = messages.size();
      ChatMessage found = null;
      for (int index = 0; index < size; ++index) {
         ChatMessage message = (ChatMessage) messages.get(index);
         if (FlowUtils.areEqual(message.extra, file.getAbsolutePath())) {
            found = message;
            break;
         }
      }

      if (found != null) {
         deleteMessage(found);
      }
   }
}
