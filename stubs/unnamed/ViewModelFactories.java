package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.util.function.Function;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the producers that androidx's {@code ComponentActivity.viewModels()} passes to
 * {@link LazyViewModel}; kind % 3 picks one: 0 the activity's default factory (a view model class
 * is made with its (Application) constructor, else its no-argument one), 1 the activity's
 * {@link ViewModelStore}, 2 the creation extras (the activity's intent extras, possibly null).
 */
public final class ViewModelFactories implements Function0<Object> {
    public final Activity activity;
    public final int kind;

    public ViewModelFactories(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind % 3) {
            case 0: {
                Application application = this.activity.getApplication();
                return (Function<Class<?>, BaseViewModel>) type -> create(type, application);
            }
            case 1:
                return ViewModelStore.of(this.activity);
            default: {
                // Only the intent extras; ComponentActivity's creation extras also carry the
                // application and the saved-state owner keys.
                Bundle extras = this.activity.getIntent() == null ? null : this.activity.getIntent().getExtras();
                return extras;
            }
        }
    }

    /** What androidx's AndroidViewModelFactory does: the (Application) constructor first. */
    static BaseViewModel create(Class<?> type, Application application) {
        try {
            try {
                Constructor<?> withApplication = type.getConstructor(Application.class);
                return (BaseViewModel) withApplication.newInstance(application);
            } catch (NoSuchMethodException e) {
                return (BaseViewModel) type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + type, e);
        }
    }
}
