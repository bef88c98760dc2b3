/*
 * Performs one menu action chosen by mode, records the outcome in a shared ValueHolder and returns
 * Unit. Mode 0 clears a held album, or finishes the activity when none is held. The other branches
 * open the store page, the upgrade screen or a share sheet for the log file, or reset analytics,
 * and each of them then sets the holder to false.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.eleven.com.fastfiletransfer.models.AlbumDTO;
import app.eleven.com.fastfiletransfer.ui.GetProActivity;

public final class MenuActionTask implements AsyncAction {
	public final int mode;
	public final Context context;
	public final ValueHolder state;

	/**
	 * The marker overload fixes mode at 5, the analytics reset branch.
	 */
	public MenuActionTask(ConstructorMarker marker, Context context, ValueHolder state) {
		mode = 5;
		this.context = context;
		this.state = state;
	}

	public MenuActionTask(Context context, ValueHolder state, int mode) {
		this.mode = mode;
		this.context = context;
		this.state = state;
	}

	@Override
	public final Object run() {
		final ValueHolder state = this.state;
		final Context context = this.context;
		Unit unit = Unit.INSTANCE;

		switch (mode) {
			case 0:
				AlbumDTO album = (AlbumDTO) state.getValue();

				if (album != null) {
					state.setValue(null);
				} else {
					// This branch needs the context to be an Activity; otherwise the cast throws.
					Activity activity = (Activity) context;
					activity.finish();
				}

				break;
			case 1:
				Context context2 = context;
				final String packageName = context2.getPackageName();

				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
					// Starting an activity from a context that is not an Activity requires a new
					// task.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context2.startActivity(intent);
				} catch (final ActivityNotFoundException e) {
					Toast.makeText(context2, context2.getString(R.string.no_app_store), Toast.LENGTH_SHORT).show();
				}

				// This runs whether or not a store app was found.
				AccessSettingManager.markRatingDialogShown();
				state.setValue(Boolean.FALSE);
				break;
			case 2:
			case 3:
			default:
				state.setValue(Boolean.FALSE);
				context.startActivity(new Intent(context, GetProActivity.class));
				break;
			case 4:
				// With no log file nothing is shared, but the holder is still set to false.
				if (AppLog.logFile != null && AppLog.logFile.exists()) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");

					Uri attachmentUri;
					// From API 24, file URIs may not be passed to other apps, so the log goes out
					// as a FileProvider URI with a read grant. Older versions use a plain file
					// URI.
					if (Build.VERSION.SDK_INT >= 24) {
						shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						attachmentUri = FileProvider.getUriForFile(context, CoroutineUtils.getAuthority(context), AppLog.logFile);
					} else {
						attachmentUri = Uri.fromFile(AppLog.logFile);
					}

					shareIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					try {
						context.startActivity(shareIntent);
					} catch (Exception e) {
						String stackTrace = Log.getStackTraceString(e);
						AppLog.log("AppLogSettingRow", stackTrace);
						Toast.makeText(context, R.string.no_app_store, Toast.LENGTH_SHORT).show();
					}
				}

				state.setValue(Boolean.FALSE);
				break;
			case 5:
				Analytics.reset();
				state.setValue(Boolean.FALSE);
				Toast.makeText(context, R.string.deleted, Toast.LENGTH_SHORT).show();
				break;
		}

		return unit;
	}
}
