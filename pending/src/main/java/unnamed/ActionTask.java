/*
 * Runs one of three actions on a request, chosen by mode, and then invokes next. Mode 0 opens the
 * request text as a URL, and mode 1 opens a file path. Any other mode passes the request id to
 * Analytics.track and shows a short deleted toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

public final class ActionTask implements AsyncAction {
	public final int mode;
	public final Context context;
	public final Request request;
	public final AsyncAction next;

	/**
	 * The marker overload fixes mode at 2, which selects the default branch.
	 */
	public ActionTask(ConstructorMarker marker, Request request, AsyncAction next, Context context) {
		mode = 2;
		this.request = request;
		this.next = next;
		this.context = context;
	}

	public ActionTask(Request request, Context context, AsyncAction next, int mode) {
		this.mode = mode;
		this.request = request;
		this.context = context;
		this.next = next;
	}

	@Override
	public final Object run() {
		switch (mode) {
			case 0: {
				DelayUtil.openUrl(context, request.text);
				next.run();
				return Unit.INSTANCE;
			}
			case 1: {
				String path;

				// FILE requests carry a single file; other types take the first entry of files.
				if (request.type == MessageType.FILE) {
					FileInfo file = request.file;
					path = file.path;
				} else {
					List files = request.files;
					FileInfo firstFile = (FileInfo) CollectionUtils.first(files);
					path = firstFile.path;
				}

				DelayUtil.openFile(context, path);
				next.run();
				return Unit.INSTANCE;
			}
			default: {
				Analytics.track(request.id);
				next.run();
				Toast.makeText(context, R.string.deleted, Toast.LENGTH_SHORT).show();
				return Unit.INSTANCE;
			}
		}
	}
}
