/*
 * Lists the files recorded as received, newest first, with each row showing the name, the folder
 * and a type icon. refresh() hands loadFiles() to a background thread, which reads every stored
 * record, deletes records whose file no longer exists, sorts the rest and posts them to the UI
 * thread, where showFiles() rebuilds the adapter. The inner delegate builds and binds each row. A
 * tap opens the file in another app, and a long press offers to send it, forget its record or
 * delete it. Each of those changes ends by calling refresh() again.
 */
package app.eleven.com.fastfiletransfer.widgets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.cocosw.bottomsheet.BottomSheet;
import com.mikepenz.iconics.view.IconicsImageView;

import adapters.DelegateAdapter;
import adapters.DelegateItem;
import adapters.ItemDelegate;
import helpers.DialogHelper;
import helpers.FileUtils;
import icons.IconDrawable;
import records.ReceivedFileRecord;
import storage.StorageUtils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReceivedFileListWidget extends RecyclerView {


  /**
   * There is a single worker thread, so record loading stays off the UI thread and overlapping
   * refresh() calls run one after another.
   */
  private ExecutorService executor = Executors.newSingleThreadExecutor();
  private Context          context;
  private DelegateAdapter     adapter;
  /**
   * One instance is shared by every row; it keeps no per-row state because each bind receives its
   * own File.
   */
  private ReceivedFileListWidget.ReceivedFileDelegate itemDelegate;

  public ReceivedFileListWidget(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ReceivedFileListWidget(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    setLayoutManager(new LinearLayoutManager(context));
    setItemAnimator(new DefaultItemAnimator());
    adapter = new DelegateAdapter(context);
    itemDelegate = new ReceivedFileListWidget.ReceivedFileDelegate();
    this.setAdapter(adapter);
    // Starts the first load as soon as the view is built, so the list fills without a call from
    // its owner.
    refresh();
  }

  // Drops records whose file is gone, sorts newest first, then updates the list on the UI thread.
  private void loadFiles() {
     List<ReceivedFileRecord> files = ReceivedFileRecord.listAll();
    // Walks from the end so that remove(i) only shifts entries already visited; a forward walk
    // would skip the item after each removal.
    for (int i = files.size() - 1; i >= 0; i--) {
      ReceivedFileRecord file = files.get(i);
      if (file.getFile() == null || !file.getFile().exists()) {
        files.remove(i);
        // Also deletes the stale record from storage, so it is not read again on the next load.
        file.delete();
      }
    }

    Collections.sort(files, new Comparator<ReceivedFileRecord>() {

      @Override
      public int compare(ReceivedFileRecord o1, ReceivedFileRecord o2) {
        // Newer files sort first: with lastModified values 200 and 100 this returns -1, putting
        // the 200 file ahead. Equal times return 0 and keep their relative order, since
        // Collections.sort is stable. The loop above guarantees that getFile() is non-null here.
        if (o1.getFile().lastModified() == o2.getFile().lastModified()) {
          return 0;
        }
        return o1.getFile().lastModified() > o2.getFile().lastModified() ? -1 : 1;
      }
    });
    // Adapter changes belong on the UI thread, so the sorted list is handed over with post()
    // rather than applied from the worker.
    post(() -> ReceivedFileListWidget.this.showFiles(files));
  }

  private void showFiles(List<ReceivedFileRecord> files) {
    // Replaces the whole item list; notifyDataSetChanged then rebinds every row, since no per-item
    // change information is kept.
    adapter.getItems().clear();
    for (ReceivedFileRecord record : files) {
      adapter.addItem(new DelegateItem<File>(itemDelegate, record.getFile()));
    }
    adapter.notifyDataSetChanged();
  }

  public void refresh() {
    // Only queues the work; the list changes later, once the background load posts its result.
    executor.execute(() -> ReceivedFileListWidget.this.loadFiles());
  }

  class ReceivedFileDelegate extends ItemDelegate<File> {

    /**
     * Returns the lower-cased text after the last dot, or "" when there is no dot.
     * "report.final.PDF" splits into three parts and gives "pdf"; "README" gives one part and
     * returns "". Because split drops trailing empty strings, "name." also yields "".
     */
    private String extensionOf(String fileName) {
      String[] parts = fileName.split("\\.");
      if (parts.length < 2) {
        return "";
      }
      return parts[parts.length - 1].toLowerCase();
    }

    /**
     * Each is... check below tests whether the extension contains one of its listed tokens. bind()
     * tries them in a fixed order, and the first match picks the icon.
     */
    private boolean isApk(String fileName) {
      String ext = extensionOf(fileName);
      if (ext.contains("apk")) {
        return true;
      }
      return false;
    }

    private boolean isExcel(String fileName) {
      String ext = extensionOf(fileName);
      if (ext.contains("xls") || ext.contains("xlsx")) {
        return true;
      }
      return false;
    }

    private boolean isImage(String fileName) {
      String ext = extensionOf(fileName);
      if (ext.contains("jpg") || ext.contains("jpeg") || ext.contains("png") || ext.contains("gif")) {
        return true;
      }
      return false;
    }

    private boolean isPdf(String fileName) {
      String ext = extensionOf(fileName);
      if (ext.contains("pdf")) {
        return true;
      }
      return false;
    }

    private boolean isPowerPoint(String fileName) {
      String ext = extensionOf(fileName);
      if (ext.contains("ppt") || ext.contains("pptx")) {
        return true;
      }
      return false;
    }

    private boolean isVideo(String fileName) {
      String ext = extensionOf(fileName);
      if (ext.contains("mp4") || ext.contains("avi") || ext.contains("mkv") || ext.contains("mov")) {
        return true;
      }
      return false;
    }

    private boolean isWord(String fileName) {
      String ext = extensionOf(fileName);
      if (ext.contains("doc") || ext.contains("docx")) {
        return true;
      }
      return false;
    }

    private boolean isArchive(String fileName) {
      String ext = extensionOf(fileName);
      if (ext.contains("zip") || ext.contains("rar") || ext.contains("7z")) {
        return true;
      }
      return false;
    }


    /**
     * Closes the bottom-sheet menu passed in as dlg; the confirmation dialog's own arguments go
     * unused.
     */
    private static void dismissCancel(DialogInterface dlg, DialogInterface dialog_, int which) {
      dlg.dismiss();
    }

    /**
     * Removes only the stored record for this path and leaves the file on disk. If no record
     * matches, nothing is deleted, but the list still reloads.
     */
    private void deleteRecord(DialogInterface dlg, File file, DialogInterface dialog_, int which) {
      dlg.dismiss();
      ReceivedFileRecord record = ReceivedFileRecord.findByPath(file.getAbsolutePath());
      if (record != null) {
        record.delete();
      }
      ReceivedFileListWidget.this.refresh();
    }

    private static void dismissConfirm(DialogInterface dlg, DialogInterface dialog_, int which) {
      dlg.dismiss();
    }

    /**
     * Removes the file or folder but not its record; the refresh() that follows runs loadFiles(),
     * which finds the file missing and deletes the record then.
     */
    private void deleteFile(DialogInterface dlg, File file, DialogInterface dialog_, int which) {
      dlg.dismiss();
      if (file.isDirectory()) {
        FileUtils.deleteDirectory(file);
      } else {
        file.delete();
      }
      ReceivedFileListWidget.this.refresh();
    }

    /**
     * which is the id of the chosen menu item. Remove and delete first ask for confirmation in a
     * second dialog, whose buttons call the helpers above.
     */
    private void handleMenuAction(File file, Context context, DialogInterface dialog, int which) {
      AlertDialog.Builder ab;
      switch (which) {
        case R.id.send:
          Intent intent = new Intent(Intent.ACTION_SEND);
          MimeTypeMap mime = MimeTypeMap.getSingleton();
          String ext = extensionOf(file.getName());
          // With no extension no share starts. An unknown extension gives a null MIME type, which
          // is passed on unchanged.
          if (!TextUtils.isEmpty(ext)) {
            String type = mime.getMimeTypeFromExtension(ext);
            if (Build.VERSION.SDK_INT >= 24) {
              Uri uri = FileProvider.getUriForFile(context, StorageUtils.getFileProviderAuthority(context), file);
              intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              // The widget's context need not be an Activity, and starting an activity from a
              // non-Activity context requires a new task.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              intent.putExtra(Intent.EXTRA_STREAM, uri);
              intent.setType(type);
            } else {
              intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
              intent.setType(type);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
              ReceivedFileListWidget.this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
              // Shown when no installed app accepts the intent, instead of letting the exception
              // escape the handler.
              Toast.makeText(ReceivedFileListWidget.this.context, 2131820713, Toast.LENGTH_SHORT).show();
            }
          }
          break;
        case R.id.remove:
          ab = new AlertDialog.Builder(ReceivedFileListWidget.this.getContext());
          ab.s("删除记录不会删除文件，确认删除吗？").k("取消", (d, w) -> dismissCancel(dialog, d, w)).p("删除", (d, w) -> deleteRecord(dialog, file, d, w)).v();
          break;
        case R.id.delete:
          ab = new AlertDialog.Builder(ReceivedFileListWidget.this.getContext());
          ab.s("确定要删除文件吗？").k("取消", (d, w) -> dismissConfirm(dialog, d, w)).p("删除", (d, w) -> deleteFile(dialog, file, d, w)).v();
          break;
        default:
          break;
      }
    }

    private boolean showMenu(File file, Context context, View view) {
      // The widget's context is cast to Activity, so this view must be hosted directly in an
      // Activity for the long press to work.
      new BottomSheet.Builder((Activity) ReceivedFileListWidget.this.getContext())
              .k(2131558401)
              .listener((dialog, which) -> handleMenuAction(file, context, dialog, which)).i().show();
      // Returning true consumes the long press, so the tap handler does not also fire.
      return true;
    }


    @Override
    public void bind(Context context, RecyclerView.ViewHolder holder, File file, int position) {

      TextView filenameTv = holder.itemView.findViewById(R.id.file_name_tv);
      TextView pathTv = holder.itemView.findViewById(R.id.file_path_tv);
      IconicsImageView icon = holder.itemView.findViewById(R.id.icon);
      filenameTv.setText(file.getName());
      // Strips the file name from the absolute path to show its folder: "/sdcard/Download/a.pdf"
      // becomes "/sdcard/Download/".
      pathTv.setText(file.getAbsolutePath().replace(file.getName(), ""));

      // Listeners are set on every bind because row views are recycled and must act on the file
      // now at their position.
      holder.itemView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          MimeTypeMap mime = MimeTypeMap.getSingleton();
          String ext = extensionOf(file.getName());
          // A file with an extension opens in a viewer. A folder without one shows an
          // informational dialog, and any other file without an extension does nothing on tap.
          if (!TextUtils.isEmpty(ext)) {
            String type = mime.getMimeTypeFromExtension(ext);
            if (Build.VERSION.SDK_INT >= 24) {
              Uri uri = FileProvider.getUriForFile(context, StorageUtils.getFileProviderAuthority(context), file);
              intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              intent.setDataAndType(uri, type);
            } else {
              intent.setDataAndType(Uri.fromFile(file), type);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
              ReceivedFileListWidget.this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
              Toast.makeText(ReceivedFileListWidget.this.context, 2131820713, Toast.LENGTH_SHORT).show();
            }
          } else if (file.isDirectory()) {
            DialogHelper.showDialog(
                    ReceivedFileListWidget.this.context,
                    "暂不支持打开文件夹",
                    "请在文件管理器中查看"
            );
          }
        }
      });

      holder.itemView.setOnLongClickListener(view -> showMenu(file, context, view));
      IconDrawable icon_ = null;
      int color = 0;
      // The extension checks run before the directory check, so only a folder whose name matches
      // none of them gets the folder icon. Anything else that is unmatched gets the generic file
      // icon.
      if (isImage(file.getName())) {
        icon_ = new IconDrawable(ReceivedFileListWidget.this.context, "cmd_image");
        color = ReceivedFileListWidget.this.context.getResources().getColor(2131099704);
      } else if (isVideo(file.getName())) {
        icon_ = new IconDrawable(ReceivedFileListWidget.this.context, "cmd_video");
        color = ReceivedFileListWidget.this.context.getResources().getColor(2131099704);
      } else if (isApk(file.getName())) {
        icon_ = new IconDrawable(ReceivedFileListWidget.this.context, "cmd_android");
        color = ReceivedFileListWidget.this.context.getResources().getColor(2131099705);
      } else if (isPdf(file.getName())) {
        icon_ = new IconDrawable(ReceivedFileListWidget.this.context, "cmd_file_pdf");
        color = ReceivedFileListWidget.this.context.getResources().getColor(2131099718);
      } else if (isWord(file.getName())) {
        icon_ = new IconDrawable(ReceivedFileListWidget.this.context, "cmd_file_word");
        color = ReceivedFileListWidget.this.context.getResources().getColor(2131099723);
      } else if (isExcel(file.getName())) {
        icon_ = new IconDrawable(ReceivedFileListWidget.this.context, "cmd_file_excel");
        color = ReceivedFileListWidget.this.context.getResources().getColor(2131099711);
      } else if (isPowerPoint(file.getName())) {
        icon_ = new IconDrawable(ReceivedFileListWidget.this.context, "cmd_file_powerpoint");
        color = ReceivedFileListWidget.this.context.getResources().getColor(2131099719);
      } else if (isArchive(file.getName())) {
        icon_ = new IconDrawable(ReceivedFileListWidget.this.context, "cmd_zip_box");
        color = ReceivedFileListWidget.this.context.getResources().getColor(2131099704);
      } else if (file.isDirectory()) {
        icon_ = new IconDrawable(ReceivedFileListWidget.this.context, "cmd_folder");
        color = ReceivedFileListWidget.this.context.getResources().getColor(2131099713);
      } else {
        icon_ = new IconDrawable(ReceivedFileListWidget.this.context, "cmd_file");
        color = ReceivedFileListWidget.this.context.getResources().getColor(2131099704);
      }
      icon_.setColor(color);
      icon.setIcon(icon_);

    }

    @Override
    public RecyclerView.ViewHolder create(Context context, ViewGroup root) {
      // attachToRoot is false because RecyclerView attaches row views itself, and a view that
      // already has a parent cannot be added again.
      View view = LayoutInflater.from(context).inflate(2131492975, root, false);
      return newViewHolder(view);
    }
  }

}
