package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Stands in for androidx.activity.compose's rememberLauncherForActivityResult (with the
 * StartActivityForResult contract) and its launcher: remembered in the caller's group, launch
 * starts the intent for a result from a headless fragment added to the activity, and the result
 * goes to the latest callback as a ResultData. The fragment is removed when the group leaves the
 * composition.
 */
public final class ResultLauncher implements RememberObserver {
    static final int REQUEST_CODE = 1;
    final Activity activity;
    Mapper onResult;
    ResultFragment fragment;

    ResultLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ResultLauncher remember(Mapper onResult, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new ResultLauncher((Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext));
            composer.updateRememberedValue(remembered);
        }
        ResultLauncher launcher = (ResultLauncher) remembered;
        launcher.onResult = onResult;
        return launcher;
    }

    public void launch(Intent intent) {
        if (this.fragment == null) {
            this.fragment = new ResultFragment();
            this.fragment.launcher = this;
            this.activity.getFragmentManager().beginTransaction().add(this.fragment, null).commitNow();
        }
        this.fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onForgotten() {
        if (this.fragment != null && !this.activity.isDestroyed()) {
            this.activity.getFragmentManager().beginTransaction().remove(this.fragment).commitAllowingStateLoss();
        }
        this.fragment = null;
    }

    /** The headless fragment that starts the activity and receives its result. */
    public static final class ResultFragment extends Fragment {
        ResultLauncher launcher;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A fragment restored by the system after its activity was recreated has no launcher.
            if (requestCode == REQUEST_CODE && this.launcher != null) {
                this.launcher.onResult.map(new ResultData(resultCode, data));
            }
        }
    }
}
