/*
 * Maps a callback value by mode. Mode 0 installs a ContextAction as LoginHooks.handler and returns
 * EffectResult(5). Other modes treat the value as an activity result and, on RESULT_OK, launch a
 * LoginLoadTask with the returned id token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

public final class SignInHandler implements Callback {
	public final int mode;
	public final Context context;
	public final LoginController viewModel;

	public SignInHandler(Context context, LoginController viewModel, int mode) {
		this.mode = mode;
		this.context = context;
		this.viewModel = viewModel;
	}

	@Override
	public final Object map(Object data) {
		switch (mode) {
			case 0: {
				LoginHooks.handler = new ContextAction(context, 2, viewModel);
				return new EffectResult(5);
			}
			default: {
				LaunchResult result = (LaunchResult) data;

				if (result.resultCode == Activity.RESULT_OK) {
					String idToken = "";
					Intent data2 = result.data;

					if (data2 != null) {
						final String newVar = data2.getStringExtra("id_token");

						if (newVar != null) {
							idToken = newVar;
						}
					}

					// A missing extra or an empty token just shows a short toast; results other
					// than RESULT_OK are ignored.
					if (TextUtils.isEmpty(idToken)) {
						Toast.makeText(context, "\u6388\u6743\u5931\u8d25", Toast.LENGTH_SHORT).show();
					} else {
						CoroutineUtils.launch(ViewModelScopes.viewModelScope(viewModel), null, new LoginLoadTask(viewModel, idToken, null, 3), 3);
					}
				}

				return Unit.INSTANCE;
			}
		}
	}
}
